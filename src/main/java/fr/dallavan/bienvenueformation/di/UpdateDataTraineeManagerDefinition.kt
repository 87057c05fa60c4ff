/*
 * Constructs the UpdateDataTraineeManager, the widest definition here, from the Android
 * Application, the trainee API service, the user preference manager and nine trainee-related
 * repositories. Every dependency is looked up in the resolving scope in the order the constructor
 * declares, so the manager can only be built once all of these have Koin definitions and an
 * Android context has been supplied at startup.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.SectionTraineeRepository
import fr.dallavan.bienvenueformation.data.SessionRepository
import fr.dallavan.bienvenueformation.data.TraineeAbsenceRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.TraineeRegistrationRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDataTraineeManagerDefinition : (Scope, ParametersHolder) -> UpdateDataTraineeManager {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): UpdateDataTraineeManager {
        // Twelve positional arguments: the Application first, then the API service and
        // preferences, then the repositories; the trailing comma after the last one is valid
        // Kotlin and does not add a parameter.
        return UpdateDataTraineeManager(
            scope.androidApplication(),
            scope.get<ApiTraineeService>(),
            scope.get<UserPreferenceManager>(),
            scope.get<TraineeRepository>(),
            scope.get<TraineeOrganisationRepository>(),
            scope.get<TraineeRegistrationRepository>(),
            scope.get<SectionTraineeRepository>(),
            scope.get<TraineeAttendanceRepository>(),
            scope.get<TraineeAbsenceRepository>(),
            scope.get<TrainingRepository>(),
            scope.get<SessionRepository>(),
            scope.get<NotificationRepository>(),
        )
    }
}
