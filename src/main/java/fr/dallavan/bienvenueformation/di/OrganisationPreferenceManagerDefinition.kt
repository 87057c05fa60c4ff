/*
 * Koin factory for OrganisationPreferenceManager, pairing the organisation preference DAO with the
 * shared PreferencesHelper taken from the same scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.OrganisationPreferenceDao
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object OrganisationPreferenceManagerDefinition :
    (Scope, ParametersHolder) -> OrganisationPreferenceManager {
    /**
     * The DAO comes first and the helper second, matching the constructor order. A missing
     * definition for either makes scope.get throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): OrganisationPreferenceManager =
        OrganisationPreferenceManager(
            scope.get<OrganisationPreferenceDao>(),
            scope.get<PreferencesHelper>()
        )
}
