/*
 * Keeps trainer attendance rows in the local DAO in step with the trainer API. Status changes,
 * signature uploads and signature deletions are each sent through PostResultManager with a
 * callback that handles three outcomes. On success the server's copy is stored locally through
 * updateTrainerAttendanceFromData. In the delay path the change is handed to SynchroRepository
 * under a per-action key, or a ConnectivityException is thrown when canDelay is false. On error
 * the ApiException is rethrown. The remaining methods read and write the DAO directly.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.api.PostRequestCallback
import fr.dallavan.bienvenueformation.api.PostResultManager
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enum_.SynchroOutEnum
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.DeleteSignBody
import fr.dallavan.bienvenueformation.model.mapper.TrainerAttendanceSection
import fr.dallavan.bienvenueformation.model.mapper.TrainerAttendance as TrainerAttendanceData
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements ComponentCallbacks only so that Koin's Android inject extension can be used for the
 * lazy fields; both overrides at the end are empty.
 */
class TrainerAttendanceRepository(private val trainerAttendanceDao : TrainerAttendanceDao) : ComponentCallbacks {
    private val apiService : ApiTrainerService by inject()
    private val synchroRepository : SynchroRepository by inject()

    fun getById(id : Int) : TrainerAttendance? = trainerAttendanceDao.get(id)

    @Throws(Exception::class)
    fun patchTrainerAttendance(trainerAttendanceId: Int, newStatus : String,
                              timestamp: Long = System.currentTimeMillis(),
                              canDelay : Boolean = true)
    {
        BugsnagTools.logQuery("patchTrainerAttendance")
        val trainerAttendance = trainerAttendanceDao.get(trainerAttendanceId)

        trainerAttendance ?: throw Exception("trainerAttendance null")

        // The timestamp is sent in whole seconds, truncated: 12_345 ms becomes 12.
        PostResultManager.managePostRequest(apiService.patchTrainerAttendanceStatusRx(trainerAttendance.id, TimeUnit.MILLISECONDS.toSeconds(timestamp) , newStatus), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                updateTrainerAttendanceFromData(data as TrainerAttendanceData)
            }

            // The local row takes the new status and a fresh updatedAt before canDelay is checked,
            // so the change stays stored even when ConnectivityException is thrown.
            override fun onDelay() {
                trainerAttendance.status=newStatus
                trainerAttendance.updatedAt=Calendar.getInstance().time
                trainerAttendanceDao.update(trainerAttendance)
                if (!canDelay)
                    throw ConnectivityException()
                synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINER.value, listOf(trainerAttendance.id))
            }

            @Throws(ApiException::class)
            override fun onError(apiException: ApiException) {
                throw apiException
            }
        })
    }

    /**
     * Throws when attendance is null. The local signature is cleared only in onSuccess; the delay
     * path queues the attendance id and leaves the local row unchanged.
     */
    @Throws(Exception::class)
    fun deleteSignature(
        attendance: TrainerAttendance?,
        timestamp: Long = System.currentTimeMillis(),
        canDelay: Boolean = true
    ) {
        attendance ?: throw Exception("patchTrainerAttendanceStatusRx attendance == null")

        // The body carries the timestamp as a full Date in milliseconds, unlike the patch calls,
        // which send seconds.
        PostResultManager.managePostRequest(apiService.deleteSignatureTrainer(attendance.id, DeleteSignBody(Date(timestamp))), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                attendance.delSignature(Date(timestamp))
                trainerAttendanceDao.update(attendance)
            }

            override fun onDelay() {
                if (!canDelay)
                    throw ConnectivityException()
                synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINER.value, listOf(attendance.id))
            }

            @Throws(ApiException::class)
            override fun onError(apiException: ApiException) {
                throw apiException
            }
        })
    }

    /**
     * Upserts by the remote id: the row is inserted when the DAO has nothing for that id, and
     * updated in place otherwise.
     */
    fun updateTrainerAttendanceFromData(trainerAttendanceData: TrainerAttendanceData) {
        val attendance = trainerAttendanceDao.get(trainerAttendanceData.id)
        if (attendance == null) {
            val newAttendance = fr.dallavan.bienvenueformation.model.data.TrainerAttendance()
            newAttendance.updateFromRemote(trainerAttendanceData)
            trainerAttendanceDao.insert(newAttendance)
        }
        else {
            attendance.updateFromRemote(trainerAttendanceData)
            trainerAttendanceDao.update(attendance)
        }
    }

    /**
     * Throws the error built by ApiErrorManager when the call fails or returns an empty body;
     * otherwise the result is upserted like a POST result.
     */
    @Throws(ApiException::class, IOException::class)
    fun getTrainerAttendanceFromBack(trainerAttendanceId: Int){
        val response = apiService.getTrainerAttendanceRx(trainerAttendanceId).execute()
        if(!response.isSuccessful || response.body()==null) {
            throw ApiErrorManager.initFromResponse(response, "getTrainerAttendance")
        }
        updateTrainerAttendanceFromData(response.body()!!)
    }

    /**
     * The row is reloaded by id, so the stored copy is patched rather than the passed object. A
     * missing row throws before anything is sent.
     */
    @Throws(Exception::class)
    fun patchSignatureTrainerAttendance(byteArray: ByteArray, at : TrainerAttendance, timestamp: Long = System.currentTimeMillis(), canDelay: Boolean = true) {
        BugsnagTools.logQuery("sendTrainerSignature")
        val currentAttendance = trainerAttendanceDao.get(at.id)
        currentAttendance ?: throw Exception("currentAttendance null")

        // The signature bytes are saved locally before the request, so they stay stored whatever
        // the request's outcome.
        updateLocalTrainerAttendanceSignature(currentAttendance, byteArray)

        // Sends the whole array, from offset 0 for byteArray.size bytes, as raw octet-stream.
        val requestBody = byteArray.toRequestBody("application/octet-stream".toMediaTypeOrNull(),
            0, byteArray.size)

        PostResultManager.managePostRequest(apiService.sendTrainerSignatureRx(currentAttendance.id, TimeUnit.MILLISECONDS.toSeconds(timestamp), requestBody), object :
            PostRequestCallback {
            override fun onSuccess(data: Any) {
                updateTrainerAttendanceFromData(data as TrainerAttendanceData)
            }

            override fun onDelay() {
                if (!canDelay)
                    throw ConnectivityException()
                synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINER.value, listOf(at.id))
            }

            @Throws(ApiException::class, IOException::class)
            override fun onError(apiException: ApiException) {
                // Refetches the attendance so the server's state replaces the locally saved
                // signature before the error is rethrown. If this fetch throws, its exception
                // propagates instead of apiException.
                getTrainerAttendanceFromBack(at.id)
                throw apiException
            }
        })
    }

    private fun updateLocalTrainerAttendanceSignature(at : TrainerAttendance, byteArray: ByteArray) {
        at.signByteArray = byteArray
        trainerAttendanceDao.update(at)
    }

    fun getTrainerAttendances(targetId: Int, sectionId: Int, dayNumber: Int) = trainerAttendanceDao.getForTrainerByDay(dayNumber, sectionId, targetId)

    fun getDayTrainerAttendances(sectionId: Int, dayNumber: Int) = trainerAttendanceDao.getAllBySection(sectionId, dayNumber)

    /**
     * Upserts an attendance from a section payload. sectionId and trainingId are applied only when
     * a new row is built; an existing row is refreshed from the payload alone.
     */
    fun addOrUpdate(attendanceMapper: TrainerAttendanceSection, sectionId: Int, trainingId: Int) {
        val attendance = trainerAttendanceDao.get(attendanceMapper.id)

        if (attendance == null) {
            val newAttendance = TrainerAttendance(attendanceMapper, sectionId, trainingId)
            trainerAttendanceDao.insert(newAttendance)
        }
        else {
            attendance.updateFromRemote(attendanceMapper)
            trainerAttendanceDao.update(attendance)
        }
    }

    fun deleteByIdDay(sectionId: Int, id: Int) = trainerAttendanceDao.deleteByIdDay(sectionId, id)

    @Suppress("UNCHECKED_CAST")
    fun getAllBySection(id: Int, dayNumber: Int) : List<TrainerAttendance> = trainerAttendanceDao.getAllBySection(id, dayNumber) as List<TrainerAttendance>

    fun getAttendancesForDay(dayNumber: Int, sectionId: Int) = trainerAttendanceDao.getAttendancesForDay(dayNumber, sectionId)

    fun getAll(tmpTrainerId: Int) = trainerAttendanceDao.getAll(tmpTrainerId)

    fun update(trainerAttendance: TrainerAttendance) = trainerAttendanceDao.update(trainerAttendance)

    fun getAllWithoutSignature(sectionId: Int) = trainerAttendanceDao.getAllWithoutSignature(sectionId)

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

}
