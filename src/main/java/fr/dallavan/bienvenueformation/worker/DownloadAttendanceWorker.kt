/*
 * Downloads one attendance PDF per id in the input data and saves it to the app's external cache,
 * as a WorkManager coroutine worker. It takes an int array of ids and a share type from the input
 * data. Each PDF comes from the injected UpdateDataTrainerManager and is copied to a file whose
 * path is collected. It returns the paths and the unchanged share type on success, or fails on the
 * first error with the exception text.
 */
package fr.dallavan.bienvenueformation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.utils.Util
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadAttendanceWorker(context: Context,workerParams:WorkerParameters): CoroutineWorker(context,workerParams),KoinComponent{

    companion object{
        const val TAG = "DownloadAttendanceWorker"
        const val Progress="Progress"
        const val INPUT_LIST_ID="input.list.file"
        const val INPUT_SHARE_TYPE="input.share.type"
        const val RESULT_LIST_FILE="result.list.file"
        const val RESULT_EXCEPTION="result.exception"
        const val RESULT_SHARE_TYPE="result.share.type"
    }

    override suspend fun doWork(): Result {

        // Resolved lazily through Koin, so the manager is looked up only on first use inside the
        // loop.
        val updateDataTrainerManager:UpdateDataTrainerManager by inject()

        val listFile= mutableListOf<String>()

        val listIdEmarge= inputData.getIntArray(INPUT_LIST_ID)
        val shareType= inputData.getInt(INPUT_SHARE_TYPE,-1)

        // A share type of -1 is the default for an absent key, so missing input fails with no
        // output data.
        if(listIdEmarge==null || listIdEmarge.isEmpty() || shareType==-1){
            return Result.failure()
        }

        var progress=0

        // Progress is published before it is incremented, so three ids report 0, 1 and 2.
        listIdEmarge.forEach { idEmarge ->

            setProgress(
                workDataOf(Progress to progress)
            )

            progress++

            try {

                val (exception,inputStream)=updateDataTrainerManager.getPdf(idEmarge)

                // If both values are null, the id is skipped with no file and no failure.
                if (exception!=null || inputStream==null){
                    exception?.printStackTrace()

                    exception?.let {
                        Bugsnag.notify(it)
                        return Result.failure(
                            workDataOf(
                                RESULT_EXCEPTION to it.toString()
                            )
                        )
                    }
                }else{
                    // The name comes only from the id, so a repeated id overwrites its file and
                    // adds the same path twice.
                    val file = File( applicationContext.externalCacheDir, "attendenceN$idEmarge.pdf")
                    Util.copyStreamToFile(inputStream,file)

                    listFile.add(file.path)
                }

            }catch (e:Exception){
                e.printStackTrace()
                Bugsnag.notify(e)
                // A thrown error ends the whole run, and files already written stay in the cache.
                return Result.failure(
                    workDataOf(
                        RESULT_EXCEPTION to e.toString()
                    )
                )
            }

        }

        val data = Data.Builder()
            .putStringArray(RESULT_LIST_FILE,listFile.toTypedArray())
            .putInt(RESULT_SHARE_TYPE,shareType)
            .build()

        return Result.success(data)
    }

}
