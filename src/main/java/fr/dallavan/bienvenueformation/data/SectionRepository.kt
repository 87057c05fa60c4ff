/*
 * Keeps local section, day, attendance and remote-signature rows in line with the trainer API.
 * Reads run the API call synchronously through execute() and either return the body or throw the
 * exception built by ApiErrorManager. Writes go through PostResultManager.managePostRequest with a
 * callback. Its onSuccess updates the DAOs, and its onDelay either queues the request in
 * SynchroRepository or, when canDelay is false, throws ConnectivityException. Slot state changes
 * are written back by saving the whole Section, whose planning holds the day slots.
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
import fr.dallavan.bienvenueformation.api.apiObjects.DiffAttendanceBody
import fr.dallavan.bienvenueformation.api.apiObjects.PostComments
import fr.dallavan.bienvenueformation.api.apiObjects.ResSectionSurveyEntries
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.PlanningSlot
import fr.dallavan.bienvenueformation.model.data.RemoteSignature
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.model.enum_.SynchroOutEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.CommentData
import fr.dallavan.bienvenueformation.model.mapper.GapsBody
import fr.dallavan.bienvenueformation.model.mapper.ResultRemoteSignature
import fr.dallavan.bienvenueformation.model.mapper.SearchTraineeRes
import fr.dallavan.bienvenueformation.model.mapper.Section as SectionMapper
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import okhttp3.ResponseBody

import org.json.JSONObject

import org.koin.android.ext.android.inject

class SectionRepository(private val dayDao: DayDao, private val traineeAttendanceDao: TraineeAttendanceDao, private val trainerAttendanceDao: TrainerAttendanceDao, private val remoteSignatureDao: RemoteSignatureDao, private val sectionDao: SectionDao) :
    ComponentCallbacks {

    /**
     * Both injected fields are lazy Koin delegates, resolved on first use. The inject extension is
     * the reason the class implements ComponentCallbacks.
     */
    private val apiService by inject<ApiTrainerService>()
    private val synchroRepository by inject<SynchroRepository>()

    /**
     * Same lookup as getById below.
     */
    fun getSection(sectionId: Int): Section? {
        return sectionDao[sectionId]
    }

    /**
     * The blocking request runs on the io scheduler when the Single is subscribed. A successful
     * body is parsed as JSON, and its "url" field is emitted. A null body becomes an empty string,
     * which JSONObject rejects. RxJava's create turns that thrown exception into onError, as it
     * does for a failed response.
     */
    fun postSurveyCollective(sectionId: Int, survey: Survey): Single<String> {
        return Single.create<String> { ob ->
            val response = apiService.postSurveyCollective(sectionId, survey.id).execute()
            if (response.isSuccessful) {
                ob.onSuccess(JSONObject(response.body()?.string() ?: "").getString("url").toString())
            } else {
                ob.onError(ApiErrorManager.initFromResponse(response, "postSurveyCollective"))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Collects every page into the caller's list by recursion. The first call has no token, and
     * each later call passes the token returned by the previous page. Example: pages of 3 and 2
     * items, where the first reports has_next true, give two requests and 5 added entries.
     */
    fun getSurveyEntries(sectionId: Int, paginationToken: String?, list: MutableList<SurveyEntriesWithTrainee>) {
        val entries = if (paginationToken == null) {
            // With only sectionId, this resolves to the single-page overload below, whose token
            // defaults to null.
            getSurveyEntries(sectionId)
        } else {
            getSurveyEntries(sectionId, paginationToken)
        }
        entries.items?.forEach { trainee ->
            list.add(trainee)
        }
        // A null has_next is treated like false and ends the recursion.
        if (entries.has_next == true) {
            getSurveyEntries(sectionId, entries.pagination_token, list)
        }
    }

    fun getSurveyEntries(sectionId: Int, paginationToken: String? = null): ResSectionSurveyEntries {
        val response = apiService.getSectionSurveyEntries(sectionId, paginationToken).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!

        } else {
            throw ApiErrorManager.initFromResponse(response, "getSurveyEntries")
        }
    }

    fun postSectionComment(sectionId: Int, postComments: PostComments, canDelay: Boolean = true) {

        PostResultManager.managePostRequest(apiService.postComments(sectionId, postComments), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                // Only day-level comments, with no trainee attendance and with a day, are copied
                // into the local Day row. Trainee comments are not stored locally here.
                if (postComments.trainee_attendance_id == null && postComments.day != null) {
                    updateComment(postComments.content, sectionId, postComments.day!!)
                }
            }

            override fun onDelay() {
                if (canDelay) {
                    if (postComments.trainee_attendance_id == null) {
                        // The section variant queues only sectionId and day. The trainee variant
                        // also passes the comment content as a third argument.
                        synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_SECTION.value, listOf(sectionId, postComments.day!!))
                    } else {
                        synchroRepository.addToSynchroIn(
                            SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_TRAINEE.value, listOf(sectionId, postComments.trainee_attendance_id!!), listOf(
                                postComments.content
                            )
                        )
                    }
                } else {
                    // Thrown from inside the callback, so it reaches whatever called
                    // managePostRequest.
                    throw ConnectivityException()
                }
            }

            override fun onError(apiException: ApiException) {
                throw apiException
            }
        })


    }

    /**
     * Does nothing when no Day row matches the day number and section.
     */
    fun updateComment(comment: String, sectionId: Int, dayNumber: Int) {
        dayDao.get(dayNumber, sectionId)?.let {
            it.comment = comment
            dayDao.update(it)
        }
    }

    /**
     * Unless given, limit defaults to 50 results per page.
     */
    fun searchTrainee(searchTerm: String, page: Int, limit: Int = 50): SearchTraineeRes {
        val response = apiService.getTraineeSearch(searchTerm, page, limit).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "getTraineeSearch")
        }
    }

    /**
     * Either gap may be left null. GapsBody is built from whichever values are supplied.
     */
    fun patchTraineeAttendanceGaps(attendancesId: Int, arrivalLateness: Int? = null, departureEarliness: Int? = null): ResponseBody {
        val response = apiService.patchTraineeAttendancesGaps(attendancesId, GapsBody(arrivalLateness, departureEarliness)).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "patchTraineeAttendancesGaps")
        }
    }

    /**
     * Returns the first scheduled slot in list order, not by sequence.
     */
    fun findNextOpenSlot(currentSlotsList: List<PlanningSlot>): PlanningSlot? {
        return currentSlotsList.firstOrNull { it.status == SectionStatusEnum.STATUS_SCHEDULED.value }
    }

    fun openLocalSlotDay(day: Day, section: Section) {
        // The !! throws NullPointerException if the planning, its days, the matching day or its
        // slots are missing.
        val currentSlotsList: MutableList<PlanningSlot> = section.planning?.days?.firstOrNull { it.day_number == day.dayNumber }?.slots!!
        // Throws a plain Exception when the day has no scheduled slot left to open.
        val nextOpenSlot = findNextOpenSlot(currentSlotsList) ?: throw Exception("nextOpenSlot = null")
        nextOpenSlot.status = SectionStatusEnum.STATUS_ONGOING.value
        section.status = SectionStatusEnum.STATUS_ONGOING.value

        // Only the section is saved. The slot change is persisted only because the slot was
        // reached through section.planning.
        sectionDao.update(section)
    }

    fun sendRemoteSignatures(sectionId: Int, attendanceIds: List<Int>) {
        // Sends at most 5 ids per request. Example: 12 ids give three requests of 5, 5 and 2.
        attendanceIds.chunked(5).forEach { idsChunk ->
            sendRemoteSignatureElement(sectionId, idsChunk)
        }
    }

    fun sendRemoteSignatureElement(sectionId: Int, remoteIds: List<Int>, canDelay: Boolean = true) {
        BugsnagTools.logQuery("sendRemoteSignatures")
        PostResultManager.managePostRequest(apiService.sendRemoteSignatures(sectionId, remoteIds.toMutableList()), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                (data as List<ResultRemoteSignature>).forEach {
                    it.remoteSignature?.let { signature ->
                        val local = remoteSignatureDao.getByRemoteId(signature.id)
                        if (local == null) {
                            remoteSignatureDao.insert(
                                RemoteSignature(
                                    signature.id, signature.status, signature.attendanceId, sectionId
                                )
                            )
                        } else {
                            local.update(signature)
                            remoteSignatureDao.update(local)
                        }
                    }
                }
            }

            override fun onDelay() {
                if (canDelay) {
                    // Each id is queued as its own synchro entry, so a delayed chunk is replayed
                    // one id at a time.
                    remoteIds.forEach {
                        synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_REMOTE_SIGNATURE.value, listOf(sectionId, it))
                    }
                } else {
                    throw ConnectivityException()
                }
            }

            override fun onError(apiException: ApiException) {
                // Unlike the other onError handlers, this one does not rethrow. It marks the
                // latest local signature of each attendance id as "request_fail".
                remoteIds.forEach {
                    remoteSignatureDao.getLastByAttendanceRemoteId(it)?.let { remoteSignature ->
                        remoteSignature.status = "request_fail"
                        remoteSignatureDao.update(remoteSignature)
                    }
                }
            }
        })
    }

    fun closeSlotDay(day: Day, section: Section, currentSlot: PlanningSlot, canDelay: Boolean = true) {
        BugsnagTools.logQuery("close slot")
        // Read before the request so that both the success and delay paths close the same list.
        // They dereference it with !!, which throws if the day is not in the planning.
        val currentSlotsList: MutableList<PlanningSlot>? = section.planning?.days?.firstOrNull { it.day_number == day.dayNumber }?.slots

        PostResultManager.managePostRequest(apiService.closeSectionSlot(day.sectionId, day.dayNumber, currentSlot.sequence), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                closeLocalSlotDay(section, currentSlotsList!!, currentSlot)
            }

            override fun onDelay() {
                if (canDelay) {
                    synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_CLOSE.value, listOf(day.sectionId, day.dayNumber, currentSlot.sequence))
                    // Offline, the close is queued and also applied locally at once, so local
                    // state moves on before the server knows.
                    closeLocalSlotDay(section, currentSlotsList!!, currentSlot)
                } else {
                    throw ConnectivityException()
                }
            }

            override fun onError(apiException: ApiException) {
                throw apiException
            }
        })
    }

    fun closeLocalSlotDay(section: Section, currentSlotsList: MutableList<PlanningSlot>, currentSlot: PlanningSlot) {
        // The next scheduled slot is looked up before the current one is marked closed. Example:
        // slots [closed, ongoing(current), scheduled] leave the section status unchanged. Slots
        // [closed, ongoing(current)] set the section to closed.
        val nextOpenSlot = findNextOpenSlot(currentSlotsList)
        currentSlot.status = SectionStatusEnum.STATUS_CLOSED.value

        section.status =
            if (nextOpenSlot == null) {//Pas de slot suivant
                SectionStatusEnum.STATUS_CLOSED.value
            } else {
                section.status
            }

        sectionDao.update(section)
    }

    /**
     * First ongoing slot in list order, or null.
     */
    fun findCurrentOpenSlot(currentSlotsList: List<PlanningSlot>): PlanningSlot? {
        return currentSlotsList.firstOrNull { it.status == SectionStatusEnum.STATUS_ONGOING.value }
    }

    /**
     * Prefers the first slot that is ongoing or scheduled. Otherwise it falls back to the last
     * slot, and last() throws NoSuchElementException on an empty list.
     */
    fun findDefaultSlot(currentSlotsList: MutableList<PlanningSlot>): PlanningSlot {
        return currentSlotsList.firstOrNull { it.status == SectionStatusEnum.STATUS_ONGOING.value || it.status == SectionStatusEnum.STATUS_SCHEDULED.value } ?: let {
            //return last slot
            currentSlotsList.last()
        }
    }

    fun setLocalCurrentDelay(traineeAttendanceId: Int, arrivalLateness: Int) {
        // When no row matches, apply skips the assignment and the it!! below throws
        // NullPointerException.
        traineeAttendanceDao.getByRemoteId(traineeAttendanceId).apply {
            this?.arrivalLateness = arrivalLateness
        }.also {
            traineeAttendanceDao.update(it!!)
        }

    }

    fun getLocalCurrentDelay(traineeAttendanceId: Int): Int {
        // Returns 0 both when no attendance row exists and when its lateness is null.
        return traineeAttendanceDao.getByRemoteId(traineeAttendanceId)?.arrivalLateness ?: 0
    }

    fun getComments(sectionId: Int): MutableList<CommentData> {
        val response = apiService.getComments(sectionId).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!.toMutableList()

        } else {
            throw ApiErrorManager.initFromResponse(response, "getComments")
        }
    }

    fun getById(id: Int): Section? {
        return sectionDao[id]
    }

    fun diffAttendanceBySection(sectionId: Int) {
        BugsnagTools.logQuery("diff")
        // Sends the ids of every locally stored trainee and trainer attendance for the section.
        // The response lists those the server reports as deleted, and those are removed locally.
        val response = apiService.diffAttendance(
            sectionId, DiffAttendanceBody(
                traineeAttendanceDao.getIdsBySection(sectionId), trainerAttendanceDao.getIdsBySection(sectionId)
            )
        ).execute()

        if (response.isSuccessful && response.body() != null) {
            val diff = response.body()!!
            if (!diff.deletedTraineeAttendances.isNullOrEmpty()) {
                traineeAttendanceDao.deleteByIds(diff.deletedTraineeAttendances!!)
            }
            if (!diff.deletedTrainerAttendances.isNullOrEmpty()) {
                trainerAttendanceDao.delete(diff.deletedTrainerAttendances!!)
            }
        } else {
            // Unlike the other reads, the API error is wrapped as the cause of a generic
            // Exception.
            throw Exception(ApiErrorManager.initFromResponse(response, "diffAttendance"))
        }
    }

    /**
     * Upsert by section id. An existing row is updated in place from the mapper, so its local
     * identity is kept.
     */
    fun addOrUpdate(sectionMapper: SectionMapper) {
        val section = sectionDao[sectionMapper.id]
        if (section == null) {
            sectionDao.insert(Section(sectionMapper))
        } else {
            section.update(sectionMapper)
            sectionDao.update(section)
        }
    }

    fun getAll(): List<Section> {
        return sectionDao.all
    }

    fun deleteById(id: Int) {
        sectionDao.deleteById(id)
    }

    fun getSectionOpen(time: Date): IntArray {
        return sectionDao.getSectionOpen(time)
    }

    /**
     * This override and onLowMemory below do nothing.
     */
    override fun onConfigurationChanged(p0: Configuration) {
    }

    override fun onLowMemory() {
    }
}
