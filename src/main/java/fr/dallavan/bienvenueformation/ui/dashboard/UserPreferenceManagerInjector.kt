/*
 * Fetches the UserPreferenceManager from the Koin scope of the given component each time it is
 * invoked, for use as a lazy initializer.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import android.content.ComponentCallbacks
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserPreferenceManagerInjector(
	private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> UserPreferenceManager {
	/**
	 * Every call repeats the lookup with the same qualifier and parameter producer, and no result
	 * is stored.
	 */
	override fun invoke(): UserPreferenceManager =
		componentCallbacks.getKoinScope().get(UserPreferenceManager::class, qualifier, parameters)
}
