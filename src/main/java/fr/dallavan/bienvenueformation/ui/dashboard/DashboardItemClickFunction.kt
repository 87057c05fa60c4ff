/*
 * Forwards a clicked dashboard item index to the fragment's onItemClickListener.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

internal class DashboardItemClickFunction(private val fragment: DashboardFragment) : (Int) -> Unit {
	override fun invoke(index: Int) = fragment.onItemClickListener(index)
}
