/*
 * Koin factory function that creates a LoginTraineeViewModel, resolving each of its four
 * constructor dependencies from the scope it is invoked with.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginTraineeViewModelDefinition: Function2<Scope, ParametersHolder, LoginTraineeViewModel> {
    /**
     * Resolution happens on each call, and scope.get throws if any of these types has no
     * definition reachable from the scope; the ParametersHolder goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginTraineeViewModel {
        return LoginTraineeViewModel(
            scope.get<PreferencesHelper>(),
            scope.get<LoginTraineeRepository>(),
            scope.get<UpdateDataTraineeManager>(),
            scope.get<UserTraineeRepository>()
        )
    }
}
