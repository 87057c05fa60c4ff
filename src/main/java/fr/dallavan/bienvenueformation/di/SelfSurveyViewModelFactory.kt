/*
 * Creates the SelfSurveyViewModel with two DAOs and the UpdateDataTrainerManager, each resolved by
 * type from the Koin scope on every invocation.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireResDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.ui.selfSurvey.SelfSurveyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelfSurveyViewModelFactory : Function2<Scope, ParametersHolder, SelfSurveyViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= SelfSurveyViewModel(
        scope.get<TraineeAttendanceDao>(),
        scope.get<QuestionnaireResDao>(),
        scope.get<UpdateDataTrainerManager>(),
    )
}
