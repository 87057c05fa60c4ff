/*
 * Builds a PasswordViewModel for Koin each time this definition is invoked. It resolves the four
 * dependencies from the given scope by type, with no qualifier and no parameters, and it ignores
 * the ParametersHolder.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.ui.passwordManagement.PasswordViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleDefinition66 : Lambda<PasswordViewModel>(2),
    Function2<Scope, ParametersHolder, PasswordViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordViewModel {
        // Arguments are positional, so their order must match the PasswordViewModel constructor:
        // preferences, user-trainer repository, trainer repository, login repository.
        return PasswordViewModel(
            scope.get<UserPreferenceManager>(null, null),
            scope.get<UserTrainerRepository>(null, null),
            scope.get<TrainerRepository>(null, null),
            scope.get<LoginRepository>(null, null)
        )
    }
}
