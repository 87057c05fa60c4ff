/*
 * Empty callback; invoking it has no effect.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

internal object NotificationOkClickAction : () -> Unit {
	override fun invoke() = Unit
}
