/*
 * Builds an ActionDataTraineeViewModel for Koin from the Android Application plus section,
 * trainee, custom-field, user-preference and synchronisation dependencies resolved from the scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.CustomFieldRepository
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.day.addTrainee.ActionDataTraineeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActionDataTraineeViewModelFactory : Function2<Scope, ParametersHolder, ActionDataTraineeViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= ActionDataTraineeViewModel(
        scope.androidApplication(),
        scope.get<SectionRepository>(),
        scope.get<TraineeRepository>(),
        scope.get<CustomFieldRepository>(),
        scope.get<UserPreferenceManager>(),
        scope.get<SynchroRepository>(),
    )
}
