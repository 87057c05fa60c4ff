/*
 * Koin factory that wraps the TrainerDao from the requesting scope in a new TrainerRepository.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TrainerRepositoryDefinition : (Scope, ParametersHolder) -> TrainerRepository {
    /**
     * scope.get throws here when no TrainerDao definition is loaded.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TrainerRepository =
        TrainerRepository(
            scope.get<TrainerDao>()
        )
}
