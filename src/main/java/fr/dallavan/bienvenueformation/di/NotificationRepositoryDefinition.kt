/*
 * Koin factory that wraps the NotificationDao resolved from the requesting scope in a new
 * NotificationRepository.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.dao.NotificationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object NotificationRepositoryDefinition : (Scope, ParametersHolder) -> NotificationRepository {
    /**
     * Resolution fails at this call if no NotificationDao definition is loaded.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationRepository =
        NotificationRepository(
            scope.get<NotificationDao>()
        )
}
