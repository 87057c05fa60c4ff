/*
 * Wires a SignTraineeViewModel to five repositories, covering user trainees, trainees, trainee
 * organisations, trainee attendance and section trainees, all pulled from the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SectionTraineeRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignTraineeViewModelFactory :
    Function2<Scope, ParametersHolder, SignTraineeViewModel> {
    /**
     * Each get call resolves a separate type, so one missing definition makes the whole
     * construction fail the first time this view model is requested, and the argument order must
     * track the constructor.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ) = SignTraineeViewModel(
        scope.get<UserTraineeRepository>(),
        scope.get<TraineeRepository>(),
        scope.get<TraineeOrganisationRepository>(),
        scope.get<TraineeAttendanceRepository>(),
        scope.get<SectionTraineeRepository>(),
    )
}
