package fr.dallavan.bienvenueformation

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import fr.dallavan.bienvenueformation.data.AppDatabase
import fr.dallavan.bienvenueformation.worker.SynchronisationTraineeWorker
import fr.dallavan.bienvenueformation.worker.SynchronisationTrainerWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** MyApplication starts: Koin's modules load, Room's "app-db" opens through Koin, the daily workers are enqueued. */
class MyApplicationStartTest : AppTest() {

    @Test
    fun startsKoinRoomAndTheTwoDailyWorkers() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val koin = GlobalContext.get()

        val db = koin.get<AppDatabase>()
        assertEquals("app-db", db.openHelper.databaseName)
        db.openHelper.writableDatabase
        assertTrue(app.getDatabasePath("app-db").exists())
        // the sync loops' view model resolves through the whole graph (managers, repositories, services, DAOs)
        koin.get<ApplicationViewModel>()

        for (worker in listOf(SynchronisationTrainerWorker::class.java, SynchronisationTraineeWorker::class.java)) {
            val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.simpleName).get()
            assertEquals(1, infos.size)
            assertTrue(infos[0].state == WorkInfo.State.ENQUEUED || infos[0].state == WorkInfo.State.RUNNING)
            assertTrue(infos[0].tags.contains(worker.name))
        }
        // WorkManager builds them through Koin: the default factory can't (their managers come from Koin)
        val factory = WorkManagerImpl.getInstance(app).configuration.workerFactory
        assertTrue(factory.createWorker(app, SynchronisationTrainerWorker::class.java.name, BackgroundJobsTest.params(app)) is SynchronisationTrainerWorker)
    }
}
