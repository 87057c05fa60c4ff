/*
 * Resolves an ApplicationViewModel from the Koin scope of the given Android component each time it
 * is invoked, so it can act as a lazy initializer.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import android.content.ComponentCallbacks
import fr.dallavan.bienvenueformation.ApplicationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApplicationViewModelInjector(
	private val componentCallbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> ApplicationViewModel {
	/**
	 * No result is cached, so each call performs a fresh Koin lookup with the stored qualifier and
	 * parameters.
	 */
	override fun invoke(): ApplicationViewModel =
		componentCallbacks.getKoinScope().get(ApplicationViewModel::class, qualifier, parameters)
}
