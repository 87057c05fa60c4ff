/*
 * Supplies a Koin ViewModelProvider.Factory for DayViewModel each time it is called, using the
 * stored qualifier, parameters and scope.
 */
package fr.dallavan.bienvenueformation.ui.day

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DayViewModelFactoryProvider(
        private val owner: () -> ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
        private val scope: Scope
) : () -> ViewModelProvider.Factory {
    /**
     * Calls owner() here, at call time rather than at construction, so the owner may be a
     * component that only becomes available later.
     */
    override fun invoke(): ViewModelProvider.Factory =
            getViewModelFactory(owner(), DayViewModel::class, qualifier, parameters, null, scope)
}
