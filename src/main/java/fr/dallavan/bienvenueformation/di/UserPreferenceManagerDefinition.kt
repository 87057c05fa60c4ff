/*
 * Koin factory for UserPreferenceManager, pairing the user preference data DAO with the
 * PreferencesHelper from the same scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.UserPreferenceDataDao
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object UserPreferenceManagerDefinition :
    (Scope, ParametersHolder) -> UserPreferenceManager {
    /**
     * The DAO is passed first and the helper second, matching the constructor order. scope.get
     * throws if either type has no definition.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UserPreferenceManager =
        UserPreferenceManager(
            scope.get<UserPreferenceDataDao>(),
            scope.get<PreferencesHelper>()
        )
}
