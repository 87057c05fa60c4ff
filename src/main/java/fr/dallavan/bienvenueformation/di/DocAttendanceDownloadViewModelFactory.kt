/*
 * Supplies Koin with a DocAttendanceDownloadViewModel, which needs no dependencies, so each
 * invocation just calls its no-argument constructor and returns the new instance.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ui.docs.docAttendence.DocAttendanceDownloadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocAttendanceDownloadViewModelFactory : Function2<Scope, ParametersHolder, DocAttendanceDownloadViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= DocAttendanceDownloadViewModel()
}
