/*
 * Creates an RssUpdateViewModel by handing it the RssUpdateRepository found in the resolving Koin
 * scope, with nothing else injected.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.ui.rssUpdate.RssUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RssUpdateViewModelDefinition : (Scope, ParametersHolder) -> RssUpdateViewModel {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): RssUpdateViewModel {
        return RssUpdateViewModel(
            scope.get<RssUpdateRepository>()
        )
    }
}
