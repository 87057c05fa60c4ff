/*
 * Creates a PreferencesHelper around the Android Context that Koin was started with.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesHelperDefinition : Function2<Scope, ParametersHolder, PreferencesHelper> {
    /**
     * androidContext() throws if Koin was started without an Android context, so this definition
     * depends on that start-up step.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PreferencesHelper = PreferencesHelper(
        context = p1.androidContext()
    )
}
