/*
 * Handles a failed load by hiding the fragment's loading view, then showing the error in a dialog.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import fr.dallavan.bienvenueformation.utils.DialogTools

internal class LoadErrorHandler(private val fragment: DashboardFragment) : (Throwable) -> Unit {
	override fun invoke(error: Throwable): Unit {
		fragment.loadingView(false)
		DialogTools.showDialogError(fragment.context, error)
	}
}
