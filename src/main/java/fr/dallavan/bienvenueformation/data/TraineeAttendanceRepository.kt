/*
 * Keeps the local trainee attendance rows in step with the trainer and trainee web APIs. Most read
 * methods pass straight through to the DAOs. Trainer-side writes go through PostResultManager with
 * a PostRequestCallback: on success the local row is overwritten from the server answer, on delay
 * the attendance's remote id is queued in SynchroRepository, and on error the ApiException is
 * rethrown. Trainee-app methods call the API synchronously with execute() and return or throw the
 * error. They also page through attendances from a stored synchro timestamp, upserting each item
 * by remote id.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.Base64

import androidx.lifecycle.LiveData

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.api.PostRequestCallback
import fr.dallavan.bienvenueformation.api.PostResultManager
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeAttendances
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.SessionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.data.dao.TrainingDao
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.RemoteSignature
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TraineeAttendanceAndTrainee
import fr.dallavan.bienvenueformation.model.enum_.SynchroOutEnum
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.DeleteSignBody
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendanceBis
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendanceSection
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Implements ComponentCallbacks only so the koin-android `inject()` extension can be used on this
 * class; the injected services are resolved lazily on first access, so Koin must be started before
 * any method that uses them runs.
 */
class TraineeAttendanceRepository(
    private val traineeAttendanceDao: TraineeAttendanceDao,
    private val sectionDao: SectionDao,
    private val traineeDao: TraineeDao,
    private val remoteSignatureDao: RemoteSignatureDao,
    private val sessionDao: SessionDao,
    private val trainingDao: TrainingDao,
    private val userPreferenceManager: UserPreferenceManager
) : ComponentCallbacks {
    private val apiService: ApiTrainerService by inject()
    private val apiServiceTrainee: ApiTraineeService by inject()
    private val synchroRepository: SynchroRepository by inject()
    private val traineeRepository: TraineeRepository by inject()

    /**
     * Finds the single row keyed by the Day's section id and day number, the sequence and the
     * trainee's remote id; returns null when no row matches.
     */
    fun getTraineeAttendance(
        traineeRemoteId: Int,
        staticDay: Day,
        sequence: Int
    ): TraineeAttendance? =
        traineeAttendanceDao.get(staticDay.sectionId, staticDay.dayNumber, sequence, traineeRemoteId)

    fun getById(remoteId: Int): TraineeAttendance? {
        return traineeAttendanceDao.getByRemoteId(remoteId)
    }

    /**
     * Note the DAO takes the day number before the section id, the reverse of this method's
     * parameters.
     */
    fun getTraineeAttendances(
        traineeRemoteId: Int,
        sectionId: Int,
        dayNumber: Int
    ): List<TraineeAttendance> =
        traineeAttendanceDao.getForDayAndTrainee(dayNumber, sectionId, traineeRemoteId)

    /**
     * Same query scope as above but for every trainee of the day, returned with their names.
     */
    fun getDayTraineeAttendances(sectionId: Int, dayNumber: Int): List<TraineeAttendanceWithName> {
        return traineeAttendanceDao.getForDay(dayNumber, sectionId)
    }

    /**
     * Blocking network call through execute(), so it must run off the Android main thread. A
     * failed response or an empty body logs the id and throws the exception built by
     * ApiErrorManager. Otherwise the body is merged into the local row.
     */
    fun updateTraineeAttendance(taRemoteId: Int) {
        BugsnagTools.logQuery("getTraineeAttendancesRx")
        val res = apiService.getTraineeAttendancesRx(taRemoteId).execute()
        if (!res.isSuccessful || res.body() == null) {
            BugsnagTools.logData("traineeAttendance remoteId", taRemoteId.toString())
            throw ApiErrorManager.initFromResponse(res, "getTraineeAttendances")
        }
        updateTraineeAttendanceFromData(res.body()!!)
    }

    /**
     * Writes the given object as is, with no server call.
     */
    fun updateTraineeAttendance(at: TraineeAttendance) {
        traineeAttendanceDao.update(at)
    }

    /**
     * The local row only confirms the attendance exists (otherwise an Exception is thrown); its
     * data is then replaced by a fresh server fetch through the remote-id overload.
     */
    fun updateTraineeAttendance(at: TraineeAttendanceAndTrainee) {
        val ta: TraineeAttendance? = traineeAttendanceDao.getByRemoteId(
            at.traineeAttendanceRemoteId
        )
        if (ta == null)
            throw Exception("updateTraineeAttendance ta == null")
        updateTraineeAttendance(ta.remoteId)
    }

    /**
     * This overload only updates an existing row; an unknown remote id is silently ignored, unlike
     * the two overloads below, which insert.
     */
    fun updateTraineeAttendanceFromData(
        traineeAttendance: TraineeAttendanceBis,
        sectionId: Int? = null
    ) {
        val ta = traineeAttendanceDao.getByRemoteId(
            traineeAttendance.id
        )
        if (ta != null) {
            ta.updateFromRemote(traineeAttendance, sectionId)
            traineeAttendanceDao.update(ta)
        }
    }

    /**
     * Groups a flat attendance list by trainee. For example, attendances A1 and A2 of trainee 5
     * and B1 of trainee 7 give two entries: [A1, A2] and [B1]. Each attendance needs a non-null
     * traineeRemoteId and a stored trainee, or `!!` throws NullPointerException. The lookup with
     * find is linear over the result list.
     */
    fun transformTraineeAttendanceData(
        list: List<TraineeAttendance>
    ): List<TraineeWithAttendances> {
        val res = arrayListOf<TraineeWithAttendances>()
        list.forEach {
            val trainee: Trainee? = traineeDao.getByRemoteId(it.traineeRemoteId!!)
            val lastRemoteSignature: RemoteSignature? =
                remoteSignatureDao.getLastByAttendanceRemoteId(it.remoteId)
            // Inside this lambda `it` is the TraineeWithAttendances being searched, shadowing the
            // outer attendance.
            var r = res.find {
                it.remoteId == trainee?.remoteId
            }
            if (r == null) {
                // The constructor receives the first attendance; later attendances of the same
                // trainee are appended below.
                r = TraineeWithAttendances(trainee!!, it)
                res.add(r)
            } else {
                r.attendances.add(it)
            }
            // At most one signature per attendance is added, the latest one the DAO returns.
            if (lastRemoteSignature != null) {
                r.remoteSignatures.add(lastRemoteSignature)
            }
        }
        return res
    }

    /**
     * Upsert by remote id: an existing row is updated in place, otherwise a blank
     * TraineeAttendance is filled from the data and inserted.
     */
    fun updateTraineeAttendanceFromData(
        traineeAttendanceSection: TraineeAttendanceSection,
        sectionId: Int? = null
    ) {
        traineeAttendanceDao.getByRemoteId(traineeAttendanceSection.id)?.let {
            it.updateFromRemote(traineeAttendanceSection, sectionId)
            traineeAttendanceDao.update(it)
        } ?: run {
            val ta = TraineeAttendance()
            ta.updateFromRemote(traineeAttendanceSection, sectionId)
            traineeAttendanceDao.insert(ta)
        }
    }

    /**
     * Same upsert for the API mapper type, written fully qualified because it shares its simple
     * name with the local model class.
     */
    fun updateTraineeAttendanceFromData(
        traineeAttendanceData: fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance,
        sectionId: Int? = null
    ) {
        traineeAttendanceDao.getByRemoteId(traineeAttendanceData.id)?.let {
            it.updateFromRemote(traineeAttendanceData, sectionId)
            traineeAttendanceDao.update(it)
        } ?: run {
            val ta = TraineeAttendance()
            ta.updateFromRemote(traineeAttendanceData, sectionId)
            traineeAttendanceDao.insert(ta)
        }
    }

    /**
     * Uploads a trainee signature for an attendance. The local row is reloaded by remote id (an
     * Exception is thrown if it is missing) and gets the bytes before the request, so the
     * signature stays stored even if the upload is delayed or fails. The timestamp is sent in
     * whole seconds, truncated: 90_500 ms becomes 90. When canDelay is false, an offline result
     * throws ConnectivityException instead of queuing.
     */
    fun patchSignatureTraineeAttendance(
        byteArray: ByteArray,
        at: TraineeAttendance,
        timestamp: Long = System.currentTimeMillis(),
        canDelay: Boolean = true
    ) {
        val requestBody = byteArray.toRequestBody(
            "application/octet-stream".toMediaTypeOrNull(), 0, byteArray.size
        )
        BugsnagTools.logQuery("sendTraineeSignature")
        val att: TraineeAttendance? = traineeAttendanceDao.getByRemoteId(
            at.remoteId
        )
        if (att == null)
            throw Exception("attendance null")
        // Saved before the request; the delay and error callbacks do not undo this write.
        patchLocalSignatureTraineeAttendance(att, byteArray)
        val attendanceRemoteId = att.remoteId
        PostResultManager.managePostRequest(
            apiService.sendTraineeSignatureRx(
                attendanceRemoteId, TimeUnit.MILLISECONDS.toSeconds(timestamp), requestBody
            ),
            object : PostRequestCallback {
                // The callback data is expected to be the mapper TraineeAttendance; any other type
                // throws ClassCastException here.
                override fun onSuccess(data: Any) {
                    (data as fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance).let {
                        att.updateFromRemote(it)
                        traineeAttendanceDao.update(att)
                    }
                }

                override fun onDelay() {
                    // At this point the bytes are already stored locally, but nothing is queued
                    // for a later resend.
                    if(!canDelay) {
                        throw ConnectivityException()
                    }
                    // Queues the remote id under the trainee-signature key so the synchro pass can
                    // resend it.
                    synchroRepository.addToSynchroIn(
                        SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINEE.value,
                        listOf(att.remoteId)
                    )
                }

                override fun onError(apiException: ApiException) {
                    throw apiException
                }
            }
        )
    }

    /**
     * Mutates the passed object and persists it immediately.
     */
    private fun patchLocalSignatureTraineeAttendance(at: TraineeAttendance, byteArray: ByteArray) {
        at.signByteArray = byteArray
        traineeAttendanceDao.update(at)
    }

    /**
     * Unlike the upload, nothing changes locally before the request. The signature is cleared only
     * on success, using the same timestamp as the request body. A delayed delete changes no local
     * data and only adds a queue entry.
     */
    fun deleteSignature(
        attendance: TraineeAttendance?,
        timestamp: Long = System.currentTimeMillis(),
        canDelay: Boolean = true
    ) {
        if (attendance == null)
            throw Exception("patchTraineeAttendanceStatusRx attendance == null")
        val attendanceRemoteId = attendance.remoteId
        PostResultManager.managePostRequest(apiService.deleteSignatureTrainee(
            attendanceRemoteId, DeleteSignBody(Date(timestamp))
        ), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                attendance.delSignature(java.sql.Date(timestamp))
                traineeAttendanceDao.update(attendance)
            }

            override fun onDelay() {
                if(!canDelay) {
                    throw ConnectivityException()
                }
                synchroRepository.addToSynchroIn(
                    SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINEE.value,
                    listOf(attendance.remoteId)
                )
            }

            override fun onError(apiException: ApiException) {
                throw apiException
            }

        })
    }

    /**
     * Every item resolves the trainee through remoteTraineeId; the first item creates the trainee
     * row from its embedded data when missing, storing the generated local id. Later items then
     * find that row. Each attendance is then upserted by section, day, sequence and trainee remote
     * id.
     */
    fun addTraineeAttendances(
        traineeAttendances: List<TraineeAttendanceBis>,
        remoteTraineeId: Int
    ) {
        BugsnagTools.logQuery("addTraineeAttendances")
        traineeAttendances.forEach {
            var trainee = traineeDao.getByRemoteId(remoteTraineeId)
            if (trainee == null) {
                trainee = Trainee(it.trainee)
                trainee.id = traineeDao.insert(trainee).toInt()
            }
            var at =
                traineeAttendanceDao.get(it.sectionId, it.day, it.sequence, trainee.remoteId!!)
            if (at == null) {
                val attendance = TraineeAttendance()
                attendance.updateFromRemote(it)
                traineeAttendanceDao.insert(attendance)
                at = attendance
            } else {
                at.updateFromRemote(it)
                traineeAttendanceDao.update(at)
            }
            // Each absent row triggers its own status request with the defaults, so while offline
            // it is queued rather than thrown.
            if(at.status == AttendanceStatusEnum.ATTENDANCE_ABSENT.value) {
                updateTraineeAttendanceStatus(
                    at.remoteId,
                    AttendanceStatusEnum.ATTENDANCE_ABSENT.value
                )
            }
        }
    }

    /**
     * Patches an attendance status on the server, with the date sent in seconds; the row must
     * already exist locally. signatureStatus is not sent in the request: it is applied only in the
     * delay path. On success the server answer overwrites the row instead.
     */
    fun updateTraineeAttendanceStatus(
        attendanceRemoteId: Int,
        status: String,
        signatureStatus: String? = null,
        date: Long = System.currentTimeMillis(),
        canDelay: Boolean = true
    ) {
        BugsnagTools.logQuery("patchTraineeAttendanceStatus")
        val ta = traineeAttendanceDao.getByRemoteId(attendanceRemoteId)
        if (ta == null)
            throw Exception("attendance null")
        PostResultManager.managePostRequest(apiService.patchTraineeAttendanceStatusRx(
            attendanceRemoteId,
            TimeUnit.MILLISECONDS.toSeconds(date),
            status
        ),
            object : PostRequestCallback {
                override fun onSuccess(data: Any) {
                    ta.updateFromRemote(data as fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance)
                    traineeAttendanceDao.update(ta)
                }

                // The new status is saved locally before the canDelay check, so it persists even
                // when ConnectivityException is thrown and nothing is queued.
                override fun onDelay() {
                    ta.status = status
                    signatureStatus?.let {
                        ta.signatureStatus = it
                    }
                    traineeAttendanceDao.update(ta)
                    if(!canDelay) {
                        throw ConnectivityException()
                    }
                    // Like the signature queues, the entry holds the remote id that the replay
                    // looks up.
                    synchroRepository.addToSynchroIn(
                        SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINEE.value,
                        listOf(ta.remoteId)
                    )
                }

                override fun onError(apiException: ApiException) {
                    throw apiException
                }

            })
    }

    /**
     * The DAO returns the rows to drop for this id; each is logged and then deleted by its local
     * id, one call per row.
     */
    fun cleanDuplicateAttendance(id: Int) {
        traineeAttendanceDao.cleanDuplicateAttendance(id).forEach {
            BugsnagTools.logData("delete", "duplicate attendance ${it.remoteId}")
            traineeAttendanceDao.deleteById(it.id)
        }
    }

    /**
     * When duplicates are found, the value stored under TRAINEE_DATA_ATTENDANCE is set to 0L. That
     * is the same key the paged trainee sync writes when it finishes.
     */
    fun cleanDuplicateAttendanceByTraineeId(traineeRemoteId: Int) {
        traineeAttendanceDao.cleanDuplicateAttendanceByTrainee(traineeRemoteId).let {
            if(it.isNotEmpty()){
                userPreferenceManager.updateSynchroData(0L, "TRAINEE_DATA_ATTENDANCE")
            }
            it.forEach {
                BugsnagTools.logData("delete", "duplicate attendance ${it.remoteId}")
                traineeAttendanceDao.deleteById(it.id)
            }
        }
    }

    /**
     * Builds the section view for one attendance. A missing attendance, section, session or
     * training returns null, but a null trainingId throws at `!!`. The listed attendances are all
     * rows of the section belonging to the trainee ids linked to the current user's trainee uuid.
     */
    fun getSectionUiFromTraineeAttendanceId(remoteId: Int): SectionUi? {
        val ta = traineeAttendanceDao.getByRemoteId(remoteId) ?: return null
        val section = sectionDao.get(ta.sectionId) ?: return null
        val session = sessionDao.get(section.sessionId) ?: return null
        val traineeUuid = traineeRepository.getAllTraineeIdByUserUuid(userPreferenceManager.userTraineeUuid)
        val traineeAttendance = traineeAttendanceDao.getAllBySection(traineeUuid, ta.sectionId)
        val training = trainingDao.get(section.trainingId!!) ?: return null
        return SectionUi(section, session, training, traineeAttendance, ta.day)
    }

    fun getAllByTraineeAndDate(traineesId: List<Int>, time: Date, time1: Date): List<TraineeAttendance>?  {
        return traineeAttendanceDao.getAllByTraineeAndDate(traineesId, time, time1)
    }

    /**
     * maxRes caps how many upcoming rows the DAO returns.
     */
    fun getNextAttendance(traineesId: List<Int>, currentDate: Date, maxRes: Int): List<TraineeAttendance>  {
        return traineeAttendanceDao.getNextAttendance(traineesId, currentDate, maxRes)
    }

    fun getByRemoteId(id: Int): TraineeAttendance? {
        return traineeAttendanceDao.getByRemoteId(id)
    }

    /**
     * Sends the remote ids of the given rows and deletes those the server lists in `diff`. For
     * example, local rows with remote ids 10, 11 and 12 and a diff of [11] delete only row 11. An
     * empty list still makes the request.
     */
    fun diffTraineeAttendanceByAppTrainee(traineeAttendances: List<TraineeAttendance>)  {
        val diffTraineeAttendanceParams = traineeAttendances.map {
            it.remoteId
        }
        val res = apiServiceTrainee.diffTraineeAttendance(diffTraineeAttendanceParams).execute()
        if (!res.isSuccessful || res.body() == null) {
            throw ApiErrorManager.initFromResponse(res, "diffTraineeAttendance")
        }
        // The server answers with remote ids; the rows are deleted by their local ids.
        traineeAttendanceDao.deleteByIds(traineeAttendances.filter { res.body()!!.diff.contains(it.remoteId) }.map { it.id })
    }

    /**
     * First page of the trainee-app sync, requested from a timestamp in seconds; failures throw.
     */
    fun getTraineeAttendancesByAppTrainee(timestamp: Long): ResTraineeAttendances  {
        val res = apiServiceTrainee.getTraineeAttendances(timestamp).execute()
        if (!res.isSuccessful || res.body() == null) {
            throw ApiErrorManager.initFromResponse(res, "diffTraineeAttendance")
        }
        return res.body()!!
    }

    /**
     * Follow-up page, requested with the token from the previous page.
     */
    fun getTraineeAttendancesByAppTrainee(paginationToken: String): ResTraineeAttendances  {
        val res = apiServiceTrainee.getTraineeAttendances(paginationToken).execute()
        if (!res.isSuccessful || res.body() == null) {
            throw ApiErrorManager.initFromResponse(res, "diffTraineeAttendance")
        }
        return res.body()!!
    }

    /**
     * Fetches one attendance by wrapping its id in a list. An empty items list throws Exception,
     * and a null items list throws NullPointerException at `!!`.
     */
    fun getTraineeAttendancesByAppTrainee(traineeAttendanceId: Int): fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance  {
        val res = apiServiceTrainee.getTraineeAttendance(listOf(traineeAttendanceId)).execute()
        if (!res.isSuccessful || res.body() == null) {
            throw ApiErrorManager.initFromResponse(res, "diffTraineeAttendance")
        }
        if (res.body()!!.items?.isEmpty() == true) {
            throw Exception("TraineeAttendance null")
        }
        return res.body()!!.items?.get(0)!!
    }

    fun refreshTraineeAttendanceDataByTrainee(traineeAttendanceId: Int): TraineeAttendance {
        return updateTraineeAttendancesObject(getTraineeAttendancesByAppTrainee(traineeAttendanceId))
    }

    /**
     * Upserts a mapper attendance, deciding between insert and update with the flag set in the
     * elvis branch. After the remote fields are applied, start and end are recomputed from the
     * section's slot for the row's day and sequence. If the section or slot is missing, the dates
     * stay as updateFromRemote left them.
     */
    fun updateTraineeAttendancesObject(
        traineeAttendanceMapper: fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance
    ): TraineeAttendance {
        var isNewTraineeAttendance = false
        val traineeAttendance =
            traineeAttendanceDao.getByRemoteId(traineeAttendanceMapper.id) ?: run {
                isNewTraineeAttendance = true
                TraineeAttendance()
            }
        traineeAttendance.updateFromRemote(traineeAttendanceMapper)
        sectionDao.get(traineeAttendance.sectionId)?.let {
            it.getSlotBySequence(
                traineeAttendance.day, traineeAttendance.sequence
            )?.let {
                traineeAttendance.updateDate(it)
            }
        }
        Timber.i("${traineeAttendance.startAt}, ${traineeAttendance.endAt}")
        if (isNewTraineeAttendance)
            traineeAttendanceDao.insert(traineeAttendance)
        else
            traineeAttendanceDao.update(traineeAttendance)
        return traineeAttendance
    }

    /**
     * Encodes the bitmap as PNG, a lossless format, so the quality argument of 100 has no effect
     * on size. Errors are returned, not thrown. The local row is read before the upload; on
     * success it takes the server answer and the signature bytes, and a missing local row is just
     * skipped.
     */
    fun sendSignatureFromAppTrainee(
        bitmap: Bitmap,
        at: TraineeAttendance
    ): ApiException? {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray: ByteArray = stream.toByteArray()
        val att: TraineeAttendance? = traineeAttendanceDao.getByRemoteId(at.remoteId)
        val requestBody = byteArray.toRequestBody(
            "application/octet-stream".toMediaTypeOrNull()
        )
        val res = apiServiceTrainee.putSignature(at.remoteId, requestBody)
            .execute()
        if (!res.isSuccessful || res.body() == null) {
            return ApiErrorManager.initFromResponse(res, "putSignature")
        }
        att?.updateFromRemote(res.body()!!)
        att?.signByteArray = byteArray
        att?.let { traineeAttendanceDao.update(it) }
        return null
    }

    fun patchStatusByAppTrainee(
        attendanceId: Int, newStatus: String, geolocation: String? = null
    ): ApiException? {

        // Base64.DEFAULT wraps lines and adds a trailing newline; a null geolocation is sent as an
        // empty string.
        val base64Geolocation = geolocation?.let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT) }

        // Only the server is changed here: on success, patchLocalStatus must be called to update
        // the stored row. The response body is not checked, only isSuccessful.
        val res = apiServiceTrainee.patchStatus(
            attendanceId, newStatus, base64Geolocation ?: ""
        ).execute()
        if (res.isSuccessful) {
            return null
        }
        return ApiErrorManager.initFromResponse(res, "patchStatus")
    }

    /**
     * Local-only status change; a missing row throws NullPointerException at `ta!!`.
     */
    fun patchLocalStatus(
        attendanceId: Int,
        newStatus: String
    ) {
        val ta = traineeAttendanceDao.getByRemoteId(attendanceId)
        ta?.status = newStatus
        traineeAttendanceDao.update(
           ta!!
        )
    }

    /**
     * Pages recursively through the trainee's attendances, one stack frame per page. The first
     * call (null token) starts from the stored timestamp converted to seconds, or 0 when no
     * synchro data exists. For three pages: page 1 and page 2 have has_next, page 3 does not, and
     * only then is currentDateTraineeAttendance saved. An exception on any page leaves the old
     * sync point, so the next run starts over from it.
     */
    fun getTraineeAttendancesByAppTrainee(
        paginationToken: String?,
        currentDateTraineeAttendance: Long
    ) {
        val res =
            if (paginationToken == null) getTraineeAttendancesByAppTrainee(
                TimeUnit.MILLISECONDS.toSeconds(
                    userPreferenceManager.synchroData?.timestampTraineeAttendance ?: 0L
                )
            )
            else getTraineeAttendancesByAppTrainee(
                paginationToken
            )
        res.items?.forEach {
            updateTraineeAttendancesObject(it)
        }
        if (res.has_next == true) {
            getTraineeAttendancesByAppTrainee(
                res.pagination_token, currentDateTraineeAttendance
            )
        } else {
            userPreferenceManager.updateSynchroData(currentDateTraineeAttendance, "TRAINEE_DATA_ATTENDANCE")
        }
    }

    fun getAllByTrainee(traineesId: List<Int>): List<TraineeAttendance> {
        return traineeAttendanceDao.getAllByTrainee(traineesId)
    }

    /**
     * Splits the trainee's rows into lists of chunkedNb: 25 rows with 10 give sizes 10, 10 and 5.
     * A chunkedNb of zero or less throws IllegalArgumentException.
     */
    fun getAllByTraineeUUidChunked(traineeUuid: String, chunkedNb: Int): List<List<TraineeAttendance>> {
        return traineeAttendanceDao.getAllByTraineeUuid(traineeUuid).chunked(chunkedNb)
    }

    fun getAllByDayAndSequence(sectionId: Int, dayNumber: Int, sequence: Int): List<TraineeAttendance> {
        return traineeAttendanceDao.getAllByDayAndSequence(sectionId, dayNumber, sequence)
    }

    /**
     * Upsert that carries signature bytes. New rows get the section id and the trainee's remote id
     * set explicitly. The existing-row path passes no section id.
     */
    fun addOrUpdate(attendanceMapper: TraineeAttendanceSection, sectionId: Int, bytearraySign: ByteArray?) {
        val ta =
            traineeAttendanceDao.getByRemoteId(attendanceMapper.id)
        if (ta == null) {
            val localTa = TraineeAttendance()
            localTa.updateFromRemote(attendanceMapper, sectionId, bytearraySign)
            localTa.traineeRemoteId = attendanceMapper.trainee.id
            traineeAttendanceDao.insert(localTa)
        } else {
            ta.updateFromRemote(attendanceMapper, bytearraySign)
            traineeAttendanceDao.update(ta)
        }
    }

    fun deleteByIdDay(sectionId: Int, id: Int) {
        traineeAttendanceDao.deleteByIdDay(sectionId, id)
    }

    fun getAllBySectionAndDay(sectionId: Int, dayNumber: Int): List<TraineeAttendance> {
        return traineeAttendanceDao.getAllBySectionAndDay(sectionId, dayNumber)
    }

    /**
     * Nullable count, passed on as the DAO returns it; the present-only variant below behaves the
     * same way.
     */
    fun getCountMealIncluded(sectionId: Int, dayNumber: Int, staticCurrentSequence: Int): Int? {
        return traineeAttendanceDao.getCountMealIncluded(sectionId, dayNumber, staticCurrentSequence)
    }

    fun getCountMealIncludedPresent(sectionId: Int, dayNumber: Int, staticCurrentSequence: Int): Int? {
        return traineeAttendanceDao.getCountMealIncludedPresent(sectionId, dayNumber, staticCurrentSequence)
    }

    /**
     * Observable version of the day query; again the day number comes before the section id.
     */
    fun getForDayLive(dayNumber: Int, sectionId: Int): LiveData<List<TraineeAttendance>> {
        return traineeAttendanceDao.getForDayLive(dayNumber, sectionId)
    }

    fun getCountExpected(id: Int, dayNumber: Int, sequence: Int): Int {
        return traineeAttendanceDao.getCountExpected(id, dayNumber, sequence)
    }

    fun getAllWithoutSignature(sectionId: Int): List<TraineeAttendance> {
        return traineeAttendanceDao.getAllWithoutSignature(sectionId)
    }

    fun getAllWithoutSignatureBytraineeUuid(traineeUuid: String): List<TraineeAttendance> {
        return traineeAttendanceDao.getAllWithoutSignatureBytraineeUuid(traineeUuid)
    }

    /**
     * No work is done on configuration or low-memory events.
     */
    override fun onConfigurationChanged(p0: Configuration) {}

    override fun onLowMemory() {}
}
