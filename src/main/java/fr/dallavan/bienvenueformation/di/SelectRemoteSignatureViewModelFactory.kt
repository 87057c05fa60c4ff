/*
 * Builds a SelectRemoteSignatureViewModel from a TraineeAttendanceDao and a SectionRepository
 * taken from the Koin scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.ui.day.mailSignature.SelectRemoteSignatureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectRemoteSignatureViewModelFactory : Function2<Scope, ParametersHolder, SelectRemoteSignatureViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= SelectRemoteSignatureViewModel(
        scope.get<TraineeAttendanceDao>(),
        scope.get<SectionRepository>()
    )
}
