/*
 * Creates a TrainerSurveyEntriesViewModel from the trainer survey entries repository resolved in
 * the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.trainerSurveyEntries.TrainerSurveyEntriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrainerSurveyEntriesViewModelDefinition : Function2<Scope, ParametersHolder, TrainerSurveyEntriesViewModel> {
    /**
     * The repository type comes from the trainerSurveyEntriesRepository parameter, and resolution
     * fails if Koin has no matching definition.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TrainerSurveyEntriesViewModel = TrainerSurveyEntriesViewModel(
        trainerSurveyEntriesRepository = p1.get()
    )
}
