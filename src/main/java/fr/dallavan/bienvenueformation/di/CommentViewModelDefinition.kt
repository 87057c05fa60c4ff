/*
 * Creates a CommentViewModel from a section repository and three DAOs looked up in the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.day.CommentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentViewModelDefinition : Function2<Scope, ParametersHolder, CommentViewModel> {
    /**
     * Arguments are passed by name, so reordering the constructor's parameters does not break this
     * call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CommentViewModel = CommentViewModel(
        sectionRepository = p1.get(),
        traineeAttendanceDao = p1.get(),
        traineeDao = p1.get(),
        dayDao = p1.get()
    )
}
