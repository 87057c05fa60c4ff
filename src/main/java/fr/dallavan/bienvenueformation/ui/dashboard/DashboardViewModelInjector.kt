/*
 * Looks up the DashboardViewModel in the Koin scope of the given component whenever it is invoked.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DashboardViewModelInjector(
	private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> DashboardViewModel {
	/**
	 * There is no caching here, so a repeated call performs a fresh scope lookup.
	 */
	override fun invoke(): DashboardViewModel =
		componentCallbacks.getKoinScope().get(DashboardViewModel::class, qualifier, parameters)
}
