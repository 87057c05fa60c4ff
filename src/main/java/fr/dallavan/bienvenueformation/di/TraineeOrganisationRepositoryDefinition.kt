/*
 * Koin factory that builds a TraineeOrganisationRepository from the TraineeOrganisationDao
 * resolved in the requesting scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.dao.TraineeOrganisationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TraineeOrganisationRepositoryDefinition : (Scope, ParametersHolder) -> TraineeOrganisationRepository {
    /**
     * scope.get throws if no TraineeOrganisationDao definition is loaded, so the repository cannot
     * be created without it.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TraineeOrganisationRepository =
        TraineeOrganisationRepository(
            scope.get<TraineeOrganisationDao>()
        )
}
