/*
 * Creates the trainer signature view model from five repositories covering trainer and trainee
 * attendance, trainees, trainers and sections, all resolved through the scope passed in by Koin.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.ui.trainerSignature.TrainerSignatureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrainerSignatureViewModelDefinition : (Scope, ParametersHolder) -> TrainerSignatureViewModel {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): TrainerSignatureViewModel {
        // The two attendance repositories come first, trainer before trainee; these are distinct
        // types, so swapping them would fail to compile rather than silently mix data sources.
        return TrainerSignatureViewModel(
            scope.get<TrainerAttendanceRepository>(),
            scope.get<TraineeAttendanceRepository>(),
            scope.get<TraineeRepository>(),
            scope.get<TrainerRepository>(),
            scope.get<SectionRepository>()
        )
    }
}
