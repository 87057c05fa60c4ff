/*
 * Produces a LoginRepository wired to the trainer login API, a preferences helper, the trainer DAO
 * and both user and organisation preference managers, all looked up in the resolving scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiLoginTrainerService
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginRepositoryDefinition : (Scope, ParametersHolder) -> LoginRepository {
    override fun invoke(scope: Scope, parameterHolder :ParametersHolder): LoginRepository {
        // The five dependencies are passed in constructor order; each get call resolves on its
        // own, so one missing definition stops the whole repository from being built.
        return LoginRepository(
                scope.get<ApiLoginTrainerService>(),
                scope.get<PreferencesHelper>(),
                scope.get<TrainerDao>(),
                scope.get<UserPreferenceManager>(),
                scope.get<OrganisationPreferenceManager>()
            )
    }
}
