/*
 * Creates a FormTrainerViewModel whose only dependency, a trainer repository, comes from the Koin
 * scope passed in.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.account.FormTrainerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormTrainerViewModelDefinition : Function2<Scope, ParametersHolder, FormTrainerViewModel> {
    /**
     * The repository is resolved on each invoke, not once for the whole object.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): FormTrainerViewModel = FormTrainerViewModel(
        trainerRepository = p1.get()
    )
}
