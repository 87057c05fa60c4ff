/*
 * After a successful load, hides the loading view and refreshes the fragment's list.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

internal class LoadSuccessAction(private val fragment: DashboardFragment) : () -> Unit {
	override fun invoke() {
		fragment.loadingView(false)
		fragment.updateList()
	}
}
