/*
 * Supplies Koin with a MainLoginViewModel built from the user and organisation preference managers
 * found in the scope; injection parameters are not read.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.login.MainLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainLoginViewModelDefinition: Function2<Scope, ParametersHolder, MainLoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainLoginViewModel {
        // If either manager lacks a Koin definition, creation fails here before the view model
        // exists.
        return MainLoginViewModel(
            scope.get<UserPreferenceManager>(),
            scope.get<OrganisationPreferenceManager>()
        )
    }
}
