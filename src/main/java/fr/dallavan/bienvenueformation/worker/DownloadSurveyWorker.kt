/*
 * Copies a PDF into the external cache for each id in the input int array, all for one survey, and
 * then packs those files into one pdf<survey>.zip in the same directory. doWork drives the whole
 * flow. It stops with a failure that carries the exception text at the first id that fails. After
 * each copied file it reports the zero-based index as progress, and at the end it passes the
 * collected paths to zip. zip stores the archive in zipFile and sets that field back to null on
 * any error, and doWork reads it to choose between failure and success with the archive path.
 */
package fr.dallavan.bienvenueformation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.bugsnag.android.Bugsnag
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.utils.Util
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class DownloadSurveyWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {

    val updateDataTrainerManager: UpdateDataTrainerManager by inject()

    companion object {
        const val TAG = "DownloadSurveyWorker"
        const val Progress = "Progress"
        const val INPUT_LIST_ID = "input.list.file"
        const val INPUT_SURVEY_ID = "input.survey.file"
        const val RESULT_FILE = "result.list.file"
        const val RESULT_EXCEPTION = "result.exception"

        // 6 * 1024 = 6144 bytes, used both as the read chunk size and as the input buffer size.
        const val BUFFER = 6 * (2 * 512)
    }

    var out: ZipOutputStream? = null
    var data: ByteArray? = null

    var zipFile: File? = null
    val listFile = arrayListOf<String>()

    override suspend fun doWork(): Result {
        val listId = inputData.getIntArray(INPUT_LIST_ID)
        // When no survey id is given it falls back to -1, which still ends up in the file names,
        // e.g. pdf-1_7.pdf.
        val survey = inputData.getInt(INPUT_SURVEY_ID, -1)

        // A null or empty id list fails with no output data, so no zip is built.
        if (listId == null || listId.isEmpty()) {
            return Result.failure()
        }

        listId.forEachIndexed { index, i ->
            try{
                // A null result is turned into an exception so that it takes the same reported
                // failure path as copy errors.
                val inputFile = updateDataTrainerManager.getPdfSurveyRun(i, survey)
                        ?: throw Exception()
                val pdfFile = File(applicationContext.externalCacheDir, "pdf${survey}_${i}.pdf")
                Util.copyStreamToFile(inputFile, pdfFile)
                listFile.add(pdfFile.path)
            }catch (er: Exception){
                er.printStackTrace()
                Bugsnag.notify(er)

                // This return leaves doWork from inside the inline forEachIndexed lambda, so later
                // ids are skipped and files already copied stay in the cache.
                return Result.failure(Data.Builder()
                        .putString(RESULT_EXCEPTION, er.toString())
                        .build())
            }


            //Step 1 : download and saving file
            //Step 2 : zip file
            setProgress(Data.Builder()
                    .put(Progress, index)
                    .build())
        }
        zip(listFile.toTypedArray(), "pdf$survey.zip")
        // zipFile is null only when zip caught an exception and deleted the partial archive.
        if (zipFile == null) {
            return Result.failure()
        }


        return Result.success(Data.Builder()
                .putString(RESULT_FILE, zipFile?.path)
                .build())
    }

    fun makeZip(name: String) {
        val fstream = try {
            FileOutputStream(name)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
        out = ZipOutputStream(BufferedOutputStream(fstream))
        data = ByteArray(BUFFER)
    }

    fun zip(_files: Array<String>, zipFileName: String) {
        var origin: BufferedInputStream? = null
        try {
            val dest = FileOutputStream(File(applicationContext.externalCacheDir, zipFileName).also { zipFile = it })
            out = ZipOutputStream(BufferedOutputStream(
                    dest))
            val data = ByteArray(BUFFER)

            for (i in _files.indices) {
                Timber.tag("debug").v("Adding: " + _files[i])
                val fi = FileInputStream(_files[i])
                origin = BufferedInputStream(fi, BUFFER)

                // The entry name is the text after the last slash, e.g. .../pdf5_12.pdf becomes
                // pdf5_12.pdf, so all entries sit flat at the archive root.
                val entry = ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1))
                out?.putNextEntry(entry)
                var count: Int

                // Copies in chunks of up to BUFFER bytes until read returns -1 at end of stream.
                while (origin.read(data, 0, BUFFER).also { count = it } != -1) {
                    out?.write(data, 0, count)
                }
                origin.close()
            }

            // Closing the ZipOutputStream writes the archive's closing records, which the archive
            // needs before it can be read.
            out?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { origin?.close() }
            runCatching { out?.close() }
            zipFile?.delete()
            zipFile = null
        }

    }
}
