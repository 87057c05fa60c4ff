/*
 * Koin factory that builds a TrainingRepository from the TrainingDao resolved in the requesting
 * scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.dao.TrainingDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TrainingRepositoryDefinition : (Scope, ParametersHolder) -> TrainingRepository {
    /**
     * scope.get throws here if no TrainingDao definition is loaded.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TrainingRepository =
        TrainingRepository(
            scope.get<TrainingDao>()
        )
}
