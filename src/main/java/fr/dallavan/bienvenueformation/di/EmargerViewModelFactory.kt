/*
 * Builds the EmargerViewModel from the trainee and trainer attendance repositories, each resolved
 * by type from the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.ui.emarger.EmargerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmargerViewModelFactory : Function2<Scope, ParametersHolder, EmargerViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= EmargerViewModel(
        scope.get<TraineeAttendanceRepository>(),
        scope.get<TrainerAttendanceRepository>(),
    )
}
