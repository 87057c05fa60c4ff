/*
 * Checks what MyApplication's onCreate, run by Robolectric before the test, leaves behind: Koin
 * started with every non-worker definition resolvable, Room's database open through its Koin
 * definition, and both synchronisation workers enqueued as unique work. Each worker is then built
 * through the factory WorkManager was configured with. Its parameters come from WorkManager's own
 * executors and database, so the build takes the same path a scheduled run does. AppTest's
 * teardown stops Koin and WorkManager between tests, so each test sees a fresh start.
 */
package fr.dallavan.bienvenueformation

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import fr.dallavan.bienvenueformation.data.AppDatabase
import fr.dallavan.bienvenueformation.worker.SynchronisationTraineeWorker
import fr.dallavan.bienvenueformation.worker.SynchronisationTrainerWorker
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/**
 * The app's start: Robolectric creates MyApplication from the manifest and runs its onCreate.
 */
class MyApplicationTest : AppTest() {

    @Test
    fun startLoadsKoinOpensTheDatabaseAndEnqueuesTheDailyWorkersThroughKoin() {
        // The cast throws if the manifest's application class is not MyApplication.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // GlobalContext.get() throws when Koin was never started, so this line already fails if
        // onCreate skipped starting it.
        val koin = GlobalContext.get()

        // every definition of the app's modules builds (the workers need WorkManager's parameters: below)
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { !ListenableWorker::class.java.isAssignableFrom(it.primaryType.java) }
            .forEach { koin.get<Any>(it.primaryType, it.qualifier) }

        // Room's "app-db" opens through its Koin definition
        val database = koin.get<AppDatabase>()
        assertTrue(database.openHelper.writableDatabase.isOpen)
        assertEquals("app-db", database.openHelper.databaseName)

        val workManager = WorkManagerImpl.getInstance(app)
        listOf(SynchronisationTrainerWorker::class.java, SynchronisationTraineeWorker::class.java).forEach { workerClass ->
            val name = workerClass.simpleName
            // The unique work name is the worker's simple name, and get() blocks until
            // WorkManager's future completes.
            val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
            assertEquals(name, 1, infos.size)
            // Any other state, such as enqueued or running, passes; the name argument labels which
            // worker failed.
            assertTrue(name, infos[0].state != WorkInfo.State.CANCELLED && infos[0].state != WorkInfo.State.FAILED)

            // the worker factory WorkManager was given builds the worker with its Koin dependencies
            val parameters = WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, listOf(name), WorkerParameters.RuntimeExtras(), 0, 0,
                workManager.configuration.executor, workManager.workTaskExecutor, workManager.configuration.workerFactory,
                WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
                WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor)
            )
            val worker = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(app, workerClass.name, parameters)
            assertTrue(name, workerClass.isInstance(worker))
        }
    }
}
