/*
 * Koin definition that builds a LoginTrainerViewModel from a login repository, a preferences
 * helper, a trainer user repository and the trainer data update manager, all pulled from the
 * calling scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginTrainerViewModelDefinition: Function2<Scope, ParametersHolder, LoginTrainerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginTrainerViewModel {
        // Arguments are positional, so their order here must follow the constructor's parameter
        // order; each get call takes its type from the explicit type argument.
        return LoginTrainerViewModel(
            scope.get<LoginRepository>(),
            scope.get<PreferencesHelper>(),
            scope.get<UserTrainerRepository>(),
            scope.get<UpdateDataTrainerManager>()
        )
    }
}
