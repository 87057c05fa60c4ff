/*
 * Creates a DashboardViewModel from a day DAO, a trainer data manager, both preference managers
 * and the notification repository, each resolved from Koin.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardViewModelDefinition : Function2<Scope, ParametersHolder, DashboardViewModel> {
    /**
     * If any one of the five types has no definition, the whole construction fails.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DashboardViewModel = DashboardViewModel(
        dayDao = p1.get(),
        updateDataTrainerManager = p1.get(),
        userPreferenceManager = p1.get(),
        organisationPreferenceManager = p1.get(),
        notificationRepository = p1.get()
    )
}
