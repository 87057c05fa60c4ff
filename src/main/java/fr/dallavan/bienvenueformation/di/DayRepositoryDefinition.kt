/*
 * Supplies Koin with a DayRepository built around the single DayDao resolved from the same scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.DayRepository
import fr.dallavan.bienvenueformation.data.dao.DayDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DayRepositoryDefinition : (Scope, ParametersHolder) -> DayRepository {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): DayRepository {
        return DayRepository(
            scope.get<DayDao>()
            )
    }
}
