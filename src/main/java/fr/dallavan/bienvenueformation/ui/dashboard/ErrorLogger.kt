/*
 * Singleton error handler that passes each Throwable to BugsnagTools.logErrorException.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import fr.dallavan.bienvenueformation.utils.BugsnagTools

internal object ErrorLogger : (Throwable) -> Unit {
	override fun invoke(error: Throwable) = BugsnagTools.logErrorException(error)
}
