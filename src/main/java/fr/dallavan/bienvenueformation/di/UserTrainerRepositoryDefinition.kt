/*
 * Koin factory for UserTrainerRepository. It takes the trainer login and trainer API services,
 * both preference managers and a ConnectivityLiveData, so this repository also depends on a
 * UI-layer connectivity object resolved from the same scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiLoginTrainerService
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object UserTrainerRepositoryDefinition : (Scope, ParametersHolder) -> UserTrainerRepository {
    /**
     * Arguments are positional and must keep the constructor order. In particular, the two API
     * services sit at positions one and three. Any unregistered type makes scope.get throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UserTrainerRepository =
        UserTrainerRepository(
            scope.get<ApiLoginTrainerService>(),
            scope.get<UserPreferenceManager>(),
            scope.get<ApiTrainerService>(),
            scope.get<ConnectivityLiveData>(),
            scope.get<OrganisationPreferenceManager>()
        )
}
