/*
 * Assembles a TraineeAbsenceRepository from the Koin scope each time this definition is invoked.
 * It combines the Android Application, three DAOs, the trainee API service, the notification
 * repository and the preference manager. Passed parameters are ignored.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.TraineeAbsenceRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAbsDao
import fr.dallavan.bienvenueformation.data.dao.TrainingDao
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModuleDefinition8 : Lambda<TraineeAbsenceRepository>(2),
    Function2<Scope, ParametersHolder, TraineeAbsenceRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TraineeAbsenceRepository {
        // The Application comes from androidApplication() and not from a type lookup, so Koin must
        // have been started with an Android context for this call to succeed.
        return TraineeAbsenceRepository(
            scope.androidApplication(),
            scope.get<TraineeAbsDao>(null, null),
            scope.get<ApiTraineeService>(null, null),
            scope.get<NotificationRepository>(null, null),
            scope.get<UserPreferenceManager>(null, null),
            scope.get<SectionDao>(null, null),
            scope.get<TrainingDao>(null, null)
        )
    }
}
