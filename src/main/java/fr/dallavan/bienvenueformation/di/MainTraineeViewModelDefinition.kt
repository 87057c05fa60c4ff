/*
 * Creates the MainTraineeViewModel for Koin, gathering eight collaborators from the scope: trainee
 * user, notification, absence, attendance and RSS update repositories, the user preference
 * manager, a connectivity LiveData and the trainee data update manager. The ParametersHolder is
 * ignored, so the view model is built only from what the container already holds.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.data.TraineeAbsenceRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.ui.main.MainTraineeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainTraineeViewModelDefinition: Function2<Scope, ParametersHolder, MainTraineeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainTraineeViewModel {
        // Lookups run in argument order, and the first missing definition aborts construction with
        // a Koin exception.
        return MainTraineeViewModel(
            scope.get<UserTraineeRepository>(),
            scope.get<UserPreferenceManager>(),
            scope.get<ConnectivityLiveData>(),
            scope.get<NotificationRepository>(),
            scope.get<TraineeAbsenceRepository>(),
            scope.get<TraineeAttendanceRepository>(),
            scope.get<RssUpdateRepository>(),
            scope.get<UpdateDataTraineeManager>()
        )
    }
}
