/*
 * Adapts the fragment's onNotificationClick to a (Notification) -> Unit callback for a tapped
 * notification.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import fr.dallavan.bienvenueformation.model.data.Notification

internal class NotificationClickFunction(private val fragment: DashboardFragment) :
	(Notification) -> Unit {
	override fun invoke(notification: Notification) = fragment.onNotificationClick(notification)
}
