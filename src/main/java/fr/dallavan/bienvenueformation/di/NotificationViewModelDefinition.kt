/*
 * Creates a NotificationViewModel backed by the notification repository that the given Koin scope
 * resolves.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.notification.NotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As an object with no fields, this definition holds no state, and each view model it returns is
 * newly constructed.
 */
internal object NotificationViewModelDefinition : Function2<Scope, ParametersHolder, NotificationViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): NotificationViewModel = NotificationViewModel(
        notificationRepository = p1.get()
    )
}
