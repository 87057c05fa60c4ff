/*
 * Koin factory that builds a TrainerAttendanceRepository from the TrainerAttendanceDao resolved in
 * the requesting scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TrainerAttendanceRepositoryDefinition :
    (Scope, ParametersHolder) -> TrainerAttendanceRepository {
    /**
     * scope.get throws if no TrainerAttendanceDao definition is loaded, so the repository cannot
     * be created without it.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TrainerAttendanceRepository =
        TrainerAttendanceRepository(
            scope.get<TrainerAttendanceDao>()
        )
}
