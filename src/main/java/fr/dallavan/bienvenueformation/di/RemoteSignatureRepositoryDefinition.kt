/*
 * Provides a RemoteSignatureRepository whose only dependency, the RemoteSignatureDao, is resolved
 * from the scope that requests the repository.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.RemoteSignatureRepository
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteSignatureRepositoryDefinition : (Scope, ParametersHolder) -> RemoteSignatureRepository {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): RemoteSignatureRepository {
        return RemoteSignatureRepository(
            scope.get<RemoteSignatureDao>()
            )
    }
}
