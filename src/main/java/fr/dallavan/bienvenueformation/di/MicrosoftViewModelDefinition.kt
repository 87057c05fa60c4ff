/*
 * Gives Koin a MicrosoftViewModel with no injected dependencies; the scope and the parameters are
 * both unused, so each call simply constructs a new instance.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MicrosoftViewModelDefinition: Function2<Scope, ParametersHolder, MicrosoftViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MicrosoftViewModel {
        return MicrosoftViewModel()
    }
}
