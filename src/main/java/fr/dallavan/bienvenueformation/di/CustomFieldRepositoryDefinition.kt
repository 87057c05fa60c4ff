/*
 * Assembles a CustomFieldRepository from two DAOs, the trainer API service and the user preference
 * manager, each fetched from the current Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.data.CustomFieldRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.CustomFieldDataDao
import fr.dallavan.bienvenueformation.data.dao.TraineeCustomFieldValueDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomFieldRepositoryDefinition : (Scope, ParametersHolder) -> CustomFieldRepository {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): CustomFieldRepository {
        // The two DAO arguments come first and the API service third; keep this order in step with
        // the repository constructor, since swapping same-shaped parameters would still compile
        // only if their types matched.
        return CustomFieldRepository(
            scope.get<TraineeCustomFieldValueDao>(),
            scope.get<CustomFieldDataDao>(),
            scope.get<ApiTrainerService>(),
            scope.get<UserPreferenceManager>()
            )
    }
}
