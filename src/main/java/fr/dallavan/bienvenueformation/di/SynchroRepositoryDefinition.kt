/*
 * Gives Koin a SynchroRepository backed by the SynchroDao that the same scope resolves, so the DAO
 * definition must exist.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.dao.SynchroDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SynchroRepositoryDefinition : (Scope, ParametersHolder) -> SynchroRepository {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): SynchroRepository {
        return SynchroRepository(
            scope.get<SynchroDao>()
            )
    }
}
