/*
 * Registers the two synchronisation workers with Koin so that WorkManager can build them with
 * their dependencies. Each `worker` block is a factory run when a worker is created. It passes the
 * Android context and that run's WorkerParameters, plus a data manager and the shared
 * UserPreferenceManager.
 */
package fr.dallavan.bienvenueformation.di

import androidx.work.WorkerParameters
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.worker.SynchronisationTraineeWorker
import fr.dallavan.bienvenueformation.worker.SynchronisationTrainerWorker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

var workerModule: Module = module {
    // Every `get` here must resolve to a definition in the Koin graph, or building this worker
    // fails at runtime.
    worker {
        SynchronisationTrainerWorker(
            androidContext(),
            get<WorkerParameters>(),
            get<UpdateDataTrainerManager>(),
            get<UserPreferenceManager>()
        )
    }

    // Mirrors the trainer entry but takes the trainee data manager.
    worker {
        SynchronisationTraineeWorker(
            androidContext(),
            get<WorkerParameters>(),
            get<UpdateDataTraineeManager>(),
            get<UserPreferenceManager>()
        )
    }
}
