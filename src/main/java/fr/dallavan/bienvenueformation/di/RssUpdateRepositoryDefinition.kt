/*
 * Koin factory for RssUpdateRepository. It hands the repository the Android context, the RSS
 * update DAO, the update API service, the notification repository and the user preference manager.
 * The repository therefore depends on other repository-level objects and not only on DAOs.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiUpdateService
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.RssUpdateDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object RssUpdateRepositoryDefinition : (Scope, ParametersHolder) -> RssUpdateRepository {
    /**
     * scope.androidContext() throws unless Koin was started with an Android context. Each later
     * scope.get throws if its type is unregistered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RssUpdateRepository =
        RssUpdateRepository(
            scope.androidContext(),
            scope.get<RssUpdateDao>(),
            scope.get<ApiUpdateService>(),
            scope.get<NotificationRepository>(),
            scope.get<UserPreferenceManager>()
        )
}
