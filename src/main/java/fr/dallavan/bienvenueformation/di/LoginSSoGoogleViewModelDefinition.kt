/*
 * Builds a LoginSSoGoogleViewModel for Koin by fetching its three dependencies from the resolving
 * scope and passing them to the constructor in the order it declares them; the parameters holder
 * is ignored, so any values passed at injection are dropped.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.ui.login.LoginSSoGoogleViewModel
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginSSoGoogleViewModelDefinition: Function2<Scope, ParametersHolder, LoginSSoGoogleViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginSSoGoogleViewModel {
        return LoginSSoGoogleViewModel(
            scope.get<LoginRepository>(),
            scope.get<LoginTraineeRepository>(),
            scope.get<PreferencesHelper>()
        )
    }
}
