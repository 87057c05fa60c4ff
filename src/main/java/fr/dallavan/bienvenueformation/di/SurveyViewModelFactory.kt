/*
 * Supplies a SurveyViewModel built from the UpdateDataTrainerManager, SectionRepository and
 * TraineeAttendanceRepository found in the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.ui.day.survey.SurveyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SurveyViewModelFactory : Function2<Scope, ParametersHolder, SurveyViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= SurveyViewModel(
        scope.get<UpdateDataTrainerManager>(),
        scope.get<SectionRepository>(),
        scope.get<TraineeAttendanceRepository>(),
    )
}
