/*
 * Forwards the index of a notification to delete to the fragment's onNotificationDelete.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

internal class NotificationDeleteFunction(private val fragment: DashboardFragment) :
	(Int) -> Unit {
	override fun invoke(index: Int) = fragment.onNotificationDelete(index)
}
