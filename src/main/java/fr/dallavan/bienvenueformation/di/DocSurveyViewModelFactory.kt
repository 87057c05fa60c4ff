/*
 * Assembles a DocSurveyViewModel from the Koin-held Application and the SectionRepository resolved
 * from the same scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.DocSurveyViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocSurveyViewModelFactory : Function2<Scope, ParametersHolder, DocSurveyViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ) = DocSurveyViewModel(
        scope.androidApplication(),
        scope.get<SectionRepository>()
    )
}
