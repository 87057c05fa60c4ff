/*
 * Creates a SectionTraineeRepository from the Koin scope each time this definition is invoked. It
 * pulls the section DAO, the trainee API service and the preference manager by type, and it
 * ignores any passed parameters.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.data.SectionTraineeRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleDefinition7 : Lambda<SectionTraineeRepository>(2),
    Function2<Scope, ParametersHolder, SectionTraineeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SectionTraineeRepository {
        // Lookup fails if any of these types lacks a definition in the container.
        return SectionTraineeRepository(
            scope.get<SectionDao>(null, null),
            scope.get<ApiTraineeService>(null, null),
            scope.get<UserPreferenceManager>(null, null)
        )
    }
}
