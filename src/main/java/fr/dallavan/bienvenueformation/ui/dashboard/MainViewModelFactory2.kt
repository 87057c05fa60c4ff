/*
 * Builds a Koin ViewModelProvider.Factory for MainViewModel using the stored qualifier, parameters
 * and scope.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import fr.dallavan.bienvenueformation.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainViewModelFactory2(
	private val owner: () -> ViewModelStoreOwner, private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?, private val scope: Scope
) : () -> ViewModelProvider.Factory {
	/**
	 * owner() runs here rather than at construction, so the store owner only has to exist once the
	 * factory is requested.
	 */
	override fun invoke() =
		getViewModelFactory(owner(), MainViewModel::class, qualifier, parameters, null, scope)
}
