/*
 * Koin definition for TraineeDetailAttendanceViewModel that, unlike TraineeAttendanceViewModel,
 * takes DAOs for trainees, sections and trainee attendance directly, plus the user preference
 * manager, all looked up in the calling scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.ui.traineeDetailAttendance.TraineeDetailAttendanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TraineeDetailAttendanceViewModelDefinition: Function2<Scope, ParametersHolder, TraineeDetailAttendanceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TraineeDetailAttendanceViewModel {
        // Four lookups are made, one per constructor argument, and they are resolved again on
        // every invoke.
        return TraineeDetailAttendanceViewModel(
            scope.get<UserPreferenceManager>(),
            scope.get<TraineeDao>(),
            scope.get<SectionDao>(),
            scope.get<TraineeAttendanceDao>()
        )
    }
}
