/*
 * Builds the SynchroViewModel from user preferences and four repositories for trainer users,
 * notifications, RSS updates and synchronisation, all resolved from the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.ui.base.SynchroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SynchroViewModelFactory :
    Function2<Scope, ParametersHolder, SynchroViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ) = SynchroViewModel(
        scope.get<UserPreferenceManager>(),
        scope.get<UserTrainerRepository>(),
        scope.get<NotificationRepository>(),
        scope.get<RssUpdateRepository>(),
        scope.get<SynchroRepository>(),
    )
}
