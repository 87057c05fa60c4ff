/*
 * Creates a DayViewModel whose eight repositories and data manager are each resolved from the Koin
 * scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.day.DayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DayViewModelDefinition : Function2<Scope, ParametersHolder, DayViewModel> {
    /**
     * p1.get() takes its target type from the named parameter it fills, so changing a parameter's
     * type changes which Koin definition must exist.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DayViewModel = DayViewModel(
        updateDataTrainerManager = p1.get(),
        traineeAttendanceRepository = p1.get(),
        trainerAttendanceRepository = p1.get(),
        sectionRepository = p1.get(),
        trainingRepository = p1.get(),
        dayRepository = p1.get(),
        trainerRepository = p1.get(),
        remoteSignatureRepository = p1.get()
    )
}
