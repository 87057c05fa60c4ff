/*
 * Passes a notification and its index to the fragment's onNotificationOkClick, so the fragment
 * method can serve as a two-argument callback.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import fr.dallavan.bienvenueformation.model.data.Notification

internal class NotificationOkClickFunction(private val fragment: DashboardFragment) :
	(Notification, Int) -> Unit {
	override fun invoke(notification: Notification, index: Int) =
		fragment.onNotificationOkClick(notification, index)
}
