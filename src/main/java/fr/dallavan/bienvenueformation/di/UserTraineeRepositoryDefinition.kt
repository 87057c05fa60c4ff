/*
 * Produces a UserTraineeRepository from the UserTraineeDao and the user preference manager
 * resolved in the current scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.data.dao.UserTraineeDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTraineeRepositoryDefinition : (Scope, ParametersHolder) -> UserTraineeRepository {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): UserTraineeRepository {
        // The DAO is passed first and the preference manager second, in constructor order.
        return UserTraineeRepository(scope.get<UserTraineeDao>(), scope.get<UserPreferenceManager>())
    }
}
