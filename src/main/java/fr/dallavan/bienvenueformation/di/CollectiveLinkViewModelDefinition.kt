/*
 * Creates a CollectiveLinkViewModel from DAOs, a trainer data manager, an attendance repository
 * and organisation preferences, all resolved from Koin.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.day.collectiveLink.CollectiveLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollectiveLinkViewModelDefinition : Function2<Scope, ParametersHolder, CollectiveLinkViewModel> {
    /**
     * Every argument is resolved when invoke runs, so each call returns a new view model built
     * from whatever instances the scope supplies.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CollectiveLinkViewModel = CollectiveLinkViewModel(
        traineeAttendanceDao = p1.get(),
        dayDao = p1.get(),
        sectionDao = p1.get(),
        updateDataTrainerManager = p1.get(),
        traineeAttendanceRepository = p1.get(),
        organisationPreferenceManager = p1.get()
    )
}
