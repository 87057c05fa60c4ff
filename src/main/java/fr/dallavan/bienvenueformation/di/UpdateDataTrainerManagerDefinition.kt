/*
 * Builds the UpdateDataTrainerManager for Koin. It wires in the Android application, the user and
 * organisation preference managers, a connectivity LiveData, the trainer API service and fourteen
 * data repositories taken from the scope. The ParametersHolder is never consulted. Resolution goes
 * through the arguments in order, so a single missing definition stops the whole construction.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.data.CustomFieldRepository
import fr.dallavan.bienvenueformation.data.DayRepository
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.RemoteSignatureRepository
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.SessionRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.data.TrainerSurveyEntriesRepository
import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDataTrainerManagerDefinition: Function2<Scope, ParametersHolder, UpdateDataTrainerManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDataTrainerManager {
        return UpdateDataTrainerManager(
            scope.androidApplication(),
            scope.get<UserPreferenceManager>(),
            scope.get<OrganisationPreferenceManager>(),
            scope.get<UserTrainerRepository>(),
            scope.get<SynchroRepository>(),
            scope.get<ConnectivityLiveData>(),
            scope.get<TrainerRepository>(),
            scope.get<TrainerSurveyEntriesRepository>(),
            scope.get<CustomFieldRepository>(),
            scope.get<NotificationRepository>(),
            scope.get<ApiTrainerService>(),
            scope.get<SectionRepository>(),
            scope.get<TrainingRepository>(),
            scope.get<SessionRepository>(),
            scope.get<TrainerAttendanceRepository>(),
            scope.get<TraineeAttendanceRepository>(),
            scope.get<TraineeRepository>(),
            scope.get<DayRepository>(),
            scope.get<RemoteSignatureRepository>()
        )
    }
}
