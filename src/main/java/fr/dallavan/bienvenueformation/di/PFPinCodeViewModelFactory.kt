/*
 * Constructs the PFPinCodeViewModel from the organisation-level and user-level preference
 * managers, both resolved from the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.lockScreen.PFPinCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PFPinCodeViewModelFactory : Function2<Scope, ParametersHolder, PFPinCodeViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= PFPinCodeViewModel(
        scope.get<OrganisationPreferenceManager>(),
        scope.get<UserPreferenceManager>(),
    )
}
