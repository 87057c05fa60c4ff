package fr.dallavan.bienvenueformation.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.utils.BugsnagTools

class SynchronisationTrainerWorker(context: Context,
                                   params: WorkerParameters,
                                   private val userDataTrainerManager: UpdateDataTrainerManager,
                                   private val userPreferenceManager: UserPreferenceManager) : Worker(context, params) {

    companion object {
        const val TAG = "SynchronisationTrainerWorker"
    }

    /**
     * Breadcrumbs are start, then logout when not a trainer, then success or failure. The result is
     * success, or failure when the trainer sync fails, so WorkManager never retries this work.
     */
    override fun doWork(): Result {
        BugsnagTools.logData("worker", "start")
        if (userPreferenceManager.isTrainer()) {
            var failed = false
            userDataTrainerManager.speedSynchronisation().blockingSubscribe({ }, { failed = true })
            if (failed) {
                BugsnagTools.logData("worker", "failure")
                return Result.failure()
            }
        } else {
            BugsnagTools.logData("worker", "logout")
        }

        BugsnagTools.logData("worker", "success")
        return Result.success()
    }
}
