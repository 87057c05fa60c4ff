/*
 * Resolves an OrganisationPreferenceManager from the Koin scope attached to the given component,
 * with an optional qualifier and optional parameters.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.content.ComponentCallbacks
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OrganisationPreferenceManagerProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> OrganisationPreferenceManager {
    /**
     * The lookup runs on every invoke, so whether callers share one instance depends on the Koin
     * definition. If no definition exists, get throws.
     */
    override fun invoke(): OrganisationPreferenceManager =
            callbacks.getKoinScope().get(qualifier, parameters)
}
