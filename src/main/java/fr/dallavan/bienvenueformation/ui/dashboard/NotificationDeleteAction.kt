/*
 * No-op callback: invoking it does nothing and returns Unit.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

internal object NotificationDeleteAction : () -> Unit {
	override fun invoke() = Unit
}
