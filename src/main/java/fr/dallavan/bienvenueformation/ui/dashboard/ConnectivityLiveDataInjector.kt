/*
 * Supplies a ConnectivityLiveData taken from the Koin scope bound to the given component, looked
 * up on demand rather than at construction.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import android.content.ComponentCallbacks
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConnectivityLiveDataInjector(
	private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> ConnectivityLiveData {
	/**
	 * Each call resolves again with the same qualifier and parameter producer; nothing is kept
	 * between calls.
	 */
	override fun invoke(): ConnectivityLiveData =
		componentCallbacks.getKoinScope().get(ConnectivityLiveData::class, qualifier, parameters)
}
