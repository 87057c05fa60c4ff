/*
 * Creates an AccountViewModel whose six dependencies are all looked up in the Koin scope that is
 * passed in.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.account.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition : Function2<Scope, ParametersHolder, AccountViewModel> {
    /**
     * Each p1.get() takes its type from the named constructor parameter, and a type with no Koin
     * definition makes creation fail.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AccountViewModel = AccountViewModel(
        synchroRepository = p1.get(),
        userTrainerRepository = p1.get(),
        trainerRepository = p1.get(),
        notificationRepository = p1.get(),
        userPreferenceManager = p1.get(),
        organisationPreferenceManager = p1.get()
    )
}
