/*
 * Koin factory that builds a SessionRepository around the SessionDao taken from the requesting
 * scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SessionRepository
import fr.dallavan.bienvenueformation.data.dao.SessionDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SessionRepositoryDefinition : (Scope, ParametersHolder) -> SessionRepository {
    /**
     * scope.get throws here if no SessionDao definition is loaded.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SessionRepository =
        SessionRepository(
            scope.get<SessionDao>()
        )
}
