/*
 * Returns a PdfViewModel built around the scope's UpdateDataTrainerManager; the Function2 type
 * matches Koin's Scope.(ParametersHolder) -> T definition shape, so the object can replace an
 * inline lambda.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.ui.pdfView.PdfViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PdfViewModelFactory : Function2<Scope, ParametersHolder, PdfViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    )= PdfViewModel(
        scope.get<UpdateDataTrainerManager>(),
    )
}
