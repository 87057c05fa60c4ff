/*
 * Gives Koin a factory for LoginTraineeRepository that combines the trainee login API service, the
 * trainee and user-trainee DAOs, and both preference managers. All five are taken from the scope
 * that asks for the repository.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiLoginTraineeService
import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.data.dao.UserTraineeDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object LoginTraineeRepositoryDefinition : (Scope, ParametersHolder) -> LoginTraineeRepository {
    /**
     * Arguments are passed by position, so their order must match the repository constructor.
     * scope.get throws if any of the five types has no definition in the scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginTraineeRepository =
        LoginTraineeRepository(
            scope.get<ApiLoginTraineeService>(),
            scope.get<UserTraineeDao>(),
            scope.get<TraineeDao>(),
            scope.get<UserPreferenceManager>(),
            scope.get<OrganisationPreferenceManager>()
        )
}
