/*
 * Runs the trainee speed synchronisation only when the stored user is a trainee, and blocks the
 * worker thread until that RxJava stream ends. An error from the stream asks WorkManager to retry.
 * Otherwise, including for non-trainees where nothing is synced, the worker succeeds with status
 * "success".
 */
package fr.dallavan.bienvenueformation.worker

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager

class SynchronisationTraineeWorker(context: Context,
                                   params: WorkerParameters,
                                   private val dataTraineeManager: UpdateDataTraineeManager,
                                   private val userPreferenceManager: UserPreferenceManager) : Worker(context, params) {

    companion object {
        const val TAG = "SynchronisationTraineeWorker"
    }

    override fun doWork(): Result {
        if (userPreferenceManager.isTrainee()) {
            var failed = false
            // Emitted items are ignored, and only the error callback matters, by setting failed.
            dataTraineeManager.speedSynchronisation().blockingSubscribe({ }, { failed = true })
            if (failed) {
                return Result.retry()
            }
        }

        val outputData = Data.Builder()
                .putString("status", "success")
                .build()

        // Indicate whether the work finished successfully with the Result
        return Result.success(outputData)
    }
}
