/*
 * Creates a ConnectivityLiveData bound to the Application that Koin holds; androidApplication()
 * throws if no Android context was given to Koin at start-up.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectivityLiveDataFactory : Function2<Scope, ParametersHolder, ConnectivityLiveData> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= ConnectivityLiveData(
        scope.androidApplication()
    )
}
