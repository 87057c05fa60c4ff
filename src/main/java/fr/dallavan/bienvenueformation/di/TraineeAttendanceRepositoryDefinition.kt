/*
 * Koin factory for TraineeAttendanceRepository, the widest definition in this package. It gathers
 * six DAOs (attendance, section, trainee, remote signature, session and training) plus the user
 * preference manager. All of them must be resolvable from the requesting scope.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.SessionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.data.dao.TrainingDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TraineeAttendanceRepositoryDefinition :
    (Scope, ParametersHolder) -> TraineeAttendanceRepository {
    /**
     * The seven arguments are positional and must follow the constructor order. Swapping two
     * entries of the same type would compile but wire the wrong DAO. Any unregistered type makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TraineeAttendanceRepository =
        TraineeAttendanceRepository(
            scope.get<TraineeAttendanceDao>(),
            scope.get<SectionDao>(),
            scope.get<TraineeDao>(),
            scope.get<RemoteSignatureDao>(),
            scope.get<SessionDao>(),
            scope.get<TrainingDao>(),
            scope.get<UserPreferenceManager>()
        )
}
