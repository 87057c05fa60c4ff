/*
 * Koin factory for TrainerSurveyEntriesRepository. It combines the survey entries DAO and the
 * trainer API service with the user preference manager and the notification repository, all
 * resolved from the requesting scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.TrainerSurveyEntriesRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.TrainerSurveyEntriesDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TrainerSurveyEntriesRepositoryDefinition :
    (Scope, ParametersHolder) -> TrainerSurveyEntriesRepository {
    /**
     * Argument order follows the repository constructor: DAO, API service, user preferences, then
     * notifications. A missing definition for any of them makes scope.get throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TrainerSurveyEntriesRepository =
        TrainerSurveyEntriesRepository(
            scope.get<TrainerSurveyEntriesDao>(),
            scope.get<ApiTrainerService>(),
            scope.get<UserPreferenceManager>(),
            scope.get<NotificationRepository>()
        )
}
