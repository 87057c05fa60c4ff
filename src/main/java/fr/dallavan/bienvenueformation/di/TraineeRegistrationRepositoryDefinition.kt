/*
 * Builds a TraineeRegistrationRepository from the trainee API service, the registration DAO and
 * the user preference manager, each resolved from the current scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.data.TraineeRegistrationRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.TraineeRegistrationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TraineeRegistrationRepositoryDefinition : (Scope, ParametersHolder) -> TraineeRegistrationRepository {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): TraineeRegistrationRepository {
        // Argument order mirrors the repository constructor: remote service, then local DAO, then
        // preferences.
        return TraineeRegistrationRepository(
            scope.get<ApiTraineeService>(),
            scope.get<TraineeRegistrationDao>(),
            scope.get<UserPreferenceManager>()
            )
    }
}
