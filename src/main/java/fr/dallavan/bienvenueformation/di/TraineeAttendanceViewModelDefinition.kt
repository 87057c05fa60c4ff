/*
 * Builds a TraineeAttendanceViewModel for Koin from the user preference manager and four
 * repositories covering trainee attendance, trainees, sections and trainings, each resolved from
 * the scope passed in.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.traineeAttendances.TraineeAttendanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TraineeAttendanceViewModelDefinition: Function2<Scope, ParametersHolder, TraineeAttendanceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TraineeAttendanceViewModel {
        // Each get is resolved against the same scope, so these dependencies share whatever
        // lifetime their module definitions give them there; no injection parameters are
        // forwarded.
        return TraineeAttendanceViewModel(
            scope.get<UserPreferenceManager>(),
            scope.get<TraineeAttendanceRepository>(),
            scope.get<TraineeRepository>(),
            scope.get<SectionRepository>(),
            scope.get<TrainingRepository>()
        )
    }
}
