/*
 * Creates a SectionRepository that depends only on local DAOs, for days, trainee and trainer
 * attendance, remote signatures and sections. Each DAO is fetched from the Koin scope by type each
 * time the definition is invoked.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleDefinition9 : Lambda<SectionRepository>(2),
    Function2<Scope, ParametersHolder, SectionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SectionRepository {
        // The two attendance DAOs are separate types, and swapping their positions would not
        // compile only if their constructor types differ.
        return SectionRepository(
            scope.get<DayDao>(null, null),
            scope.get<TraineeAttendanceDao>(null, null),
            scope.get<TrainerAttendanceDao>(null, null),
            scope.get<RemoteSignatureDao>(null, null),
            scope.get<SectionDao>(null, null)
        )
    }
}
