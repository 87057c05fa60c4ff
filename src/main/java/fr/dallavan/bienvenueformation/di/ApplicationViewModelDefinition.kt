/*
 * Creates the application-level view model from the Android Application plus two data-update
 * managers and two preference managers, all taken from the scope that resolves it.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationViewModelDefinition : (Scope, ParametersHolder) -> ApplicationViewModel {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): ApplicationViewModel {
        // scope.androidApplication() only works when an Android context was given at Koin startup;
        // without it Koin throws here before any of the four get calls that follow.
        return ApplicationViewModel(
            scope.androidApplication(),
            scope.get<UpdateDataTrainerManager>(),
            scope.get<UpdateDataTraineeManager>(),
            scope.get<UserPreferenceManager>(),
            scope.get<OrganisationPreferenceManager>()
            )
    }
}
