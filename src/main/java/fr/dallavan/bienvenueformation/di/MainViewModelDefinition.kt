/*
 * Koin definition producing MainViewModel, which receives a TrainerDao directly rather than a
 * repository, along with notification, preference and trainer survey entry sources, all resolved
 * from the calling scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.TrainerSurveyEntriesRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import fr.dallavan.bienvenueformation.ui.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelDefinition: Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel {
        // The DAO is fetched from the same scope as the repositories, so it must itself be
        // registered in a Koin module for this call to succeed.
        return MainViewModel(
            scope.get<TrainerDao>(),
            scope.get<NotificationRepository>(),
            scope.get<UserPreferenceManager>(),
            scope.get<OrganisationPreferenceManager>(),
            scope.get<TrainerSurveyEntriesRepository>()
        )
    }
}
