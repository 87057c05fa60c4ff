/*
 * Creates a TraineeManageAbsViewModel, taking its seven repositories and managers from the Koin
 * scope it receives.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeManageAbsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, T> gives this object the same shape as a Koin
 * definition lambda, so a module can use it wherever one is expected.
 */
internal object TraineeManageAbsViewModelDefinition : Function2<Scope, ParametersHolder, TraineeManageAbsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TraineeManageAbsViewModel = TraineeManageAbsViewModel(
        traineeAbsenceRepository = p1.get(),
        traineeRepository = p1.get(),
        sectionRepository = p1.get(),
        sessionRepository = p1.get(),
        trainingRepository = p1.get(),
        updateDataTraineeManager = p1.get(),
        traineeOrganisationRepository = p1.get()
    )
}
