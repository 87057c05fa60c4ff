/*
 * Hands Koin a DocViewModel wired to the UpdateDataTrainerManager from the scope; lookup happens
 * on every invocation, so a missing definition only shows up when the view model is first
 * requested.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.ui.docs.DocViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocViewModelFactory : Function2<Scope, ParametersHolder, DocViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= DocViewModel(
        scope.get<UpdateDataTrainerManager>()
    )
}
