/*
 * Koin factory that wraps the TraineeDao from the requesting scope in a new TraineeRepository.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TraineeRepositoryDefinition : (Scope, ParametersHolder) -> TraineeRepository {
    /**
     * scope.get throws here when no TraineeDao definition is loaded.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TraineeRepository =
        TraineeRepository(
            scope.get<TraineeDao>()
        )
}
