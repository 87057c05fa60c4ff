/*
 * Creates a ShowLinkAndShareViewModel, which takes no constructor arguments, so nothing is fetched
 * from the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.day.linkShare.ShowLinkAndShareViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowLinkAndShareViewModelDefinition : Function2<Scope, ParametersHolder, ShowLinkAndShareViewModel> {
    /**
     * The scope and parameters are accepted only to match the Function2 shape that Koin
     * definitions use.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ShowLinkAndShareViewModel = ShowLinkAndShareViewModel()
}
