/*
 * Builds an AccountTraineeViewModel for the Koin container by asking the resolving scope for its
 * four collaborators, one user preference manager and three repositories, and passing them
 * straight to the constructor.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.accountTrainee.AccountTraineeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountTraineeViewModelDefinition : (Scope, ParametersHolder) -> AccountTraineeViewModel {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): AccountTraineeViewModel {
        // Arguments are positional, so their order must match the view model constructor; if any
        // of the four types has no Koin definition, resolution fails when this view model is
        // requested.
        return AccountTraineeViewModel(
            scope.get<UserPreferenceManager>(),
            scope.get<TraineeRepository>(),
            scope.get<NotificationRepository>(),
            scope.get<TraineeOrganisationRepository>()
        )
    }
}
