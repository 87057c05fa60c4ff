/*
 * Provides Koin with an ErrorViewModel whose only dependency is the UserPreferenceManager looked
 * up in the calling scope, so that manager must have a definition before this runs.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.error.ErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ErrorViewModelFactory : Function2<Scope, ParametersHolder, ErrorViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= ErrorViewModel(
        scope.get<UserPreferenceManager>()
    )
}
