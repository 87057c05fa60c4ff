/*
 * Keeps the local store of trainee absences in step with the remote API and serves them to the UI.
 * getTraineeAbss fetches absences page by page, upserts each one through updateTraineeAbsObject,
 * schedules a notification per absence, then calls itself with the next pagination token until
 * has_next is false, and only then records the sync timestamp. diffAbsences asks the server which
 * stored ids must go and removes their notifications and rows. The other public methods read
 * straight from the DAO as lists or LiveData. Network calls use Retrofit's execute(), so they
 * block the calling thread, and failures are thrown as ApiErrorManager errors, except in putAbs,
 * which returns the error.
 */
package fr.dallavan.bienvenueformation.data

import android.app.Application

import androidx.lifecycle.LiveData

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeAbs
import fr.dallavan.bienvenueformation.api.apiObjects.TinAbsMapper
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAbsDao
import fr.dallavan.bienvenueformation.data.dao.TrainingDao
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.TraineeAbs
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.AbsBody
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAbsUI
import fr.dallavan.bienvenueformation.utils.stringToDate

import java.util.Calendar
import java.util.concurrent.TimeUnit

class TraineeAbsenceRepository(
    private val application: Application,
    private val absDao: TraineeAbsDao,
    private val apiService: ApiTraineeService,
    private val notificationRepository: NotificationRepository,
    private val userPreferenceManager: UserPreferenceManager,
    private val sectionDao: SectionDao,
    private val trainingDao: TrainingDao,


    )  {

    fun getById(id : Int) : TraineeAbs?{
        return absDao.get(id)
    }

    /**
     * Returns only absence ids, split into groups of at most chunked items; for example 7 ids with
     * chunked 3 give [[1,2,3],[4,5,6],[7]].
     */
    fun getAllAbsChunked(userUuid: String, chunked: Int) : List<List<Int>>{
        val abs = absDao.getAllByUserUuid(userUuid)
        return abs.map { it.id }.chunked(chunked)
    }

    /**
     * Sends stored ids in batches of 50, so 120 absences give three requests of 50, 50 and 20. A
     * failed batch throws and stops the loop, while deletions from earlier batches stay applied.
     */
    fun diffAbsences(traineesId: List<Int>){
        val abs = absDao.getAll(traineesId)
        val listOfAbs = abs.chunked(50)

        listOfAbs.forEach {it ->
            val ids = it.map { it.id }

            val res = apiService.diffAbsences(ids.toMutableList()).execute()
            if (res.isSuccessful && res.body() != null) {
                // The response's diff holds the ids the server no longer knows; their
                // notifications are cleared before the rows are deleted.
                val absToDelete = res.body()!!.diff
                absToDelete.forEach {
                    notificationRepository.deleteAllByTypeAndId(NotificationEnum.TRAINEE_ABS_PROF.value, it.toInt())
                }
                absDao.deleteByIds(absToDelete)

            } else {
                throw ApiErrorManager.initFromResponse(res, "diffAbsences")
            }
        }
    }

    fun getAllLiveData(traineesId: List<Int>):  LiveData<List<TraineeAbs>> {

        return absDao.getAllLiveData(traineesId)
    }
    /**
     * true queries getAllCanNotJustifyLiveData with both flags true, false queries
     * getAllCanJustifyLiveData with both flags false; the flags are passed to the DAO as given.
     */
    fun getAllJustifiedLiveData(isJustified : Boolean, traineesId: List<Int>):  LiveData<List<TraineeAbs>> {
        return if(isJustified){
            absDao.getAllCanNotJustifyLiveData(true, true, traineesId)
        } else  {
            absDao.getAllCanJustifyLiveData(false, false, traineesId)
        }
    }

    /**
     * Upsert by id: a new TraineeAbs is built from the mapper when none is stored, otherwise the
     * stored row takes the mapper's values; either way the saved object is returned.
     */
    fun updateTraineeAbsObject(tinAbsMapper: TinAbsMapper): TraineeAbs {
        val abs = absDao.get(tinAbsMapper.id)
        var traineeAbs: TraineeAbs? = null
        if (abs == null) {
            traineeAbs = TraineeAbs(tinAbsMapper)
            absDao.insert(traineeAbs)
        } else {
            abs.update(tinAbsMapper)
            absDao.update(abs)
            traineeAbs = abs
        }
        return traineeAbs
    }

    /**
     * The first call has no token and filters by timestamp, while later pages use the token
     * returned by the previous page. Each page adds one stack frame, because the next page is
     * fetched through a recursive call.
     */
    fun getTraineeAbss(
        paginationToken: String?,
        currentDateTraineeRegistrations: Long,
        isFullSynchro: Boolean = false
    ) {
                val traineeAbs: ResTraineeAbs = if (paginationToken == null) {
                    getTraineeAbs(
                        if(isFullSynchro) 0L
                        else TimeUnit.MILLISECONDS.toSeconds(userPreferenceManager.synchroData?.timestampTraineeAbs ?: 0)
                    )
                } else {
                    getTraineeAbs(paginationToken)
                }
                // Captured once per page, so all notifications from this page share the same start
                // time.
                val currentDate = Calendar.getInstance().time
                traineeAbs.items?.forEach {
                    val absence: TraineeAbs?
                    val section: Section? = sectionDao.get(it.section_id)

                    // Label used in the notification text: training title, a space, then section
                    // name, with missing parts empty; no section gives an empty string.
                    var automaticNotificationSectionName = section?.let { ss ->
                        val trainingTitle =
                            trainingDao.get(section.trainingId!!)?.title ?: ""
                        val sectionName = ss.name ?: ""
                        "$trainingTitle $sectionName"
                    } ?: ""


                    absence = updateTraineeAbsObject(it)

                    val calendar = Calendar.getInstance()
                    calendar.time = currentDate

                    val calendar2 = Calendar.getInstance()
                    calendar2.time = currentDate

                    // The notification starts one minute after the page was processed and ends at
                    // the absence's selfJustificationUntil, which replaces the currentDate set
                    // just above.
                    calendar.add(Calendar.MINUTE, 1)
                    calendar2.time = stringToDate(absence.selfJustificationUntil)
                    val notification = Notification(
                        id = 0,
                        senderId = userPreferenceManager.userTraineeUuid ?: "",
                        types = NotificationEnum.TRAINEE_ABS_PROF.value,
                        priority = NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                        targetId = absence.id,
                        dateStart = calendar.time,
                        dateEnd = calendar2.time,
                        title = application.getString(R.string.notification_title_abs),
                        content = application.getString(
                            R.string.notification_message_abs,
                            automaticNotificationSectionName
                        ),
                        shortContent = application.getString(
                            R.string.notification_message_abs,
                            automaticNotificationSectionName
                        ),
                        idSystemNotificationUUOD = Notification.uniqueNotificationUUID(NotificationEnum.TRAINEE_ABS_PROF.valueInt, userPreferenceManager.userTraineeUuid ?: "", "${absence.id}"),
                        status = NotificationStatusEnum.STATUS_NOT_READ.value,

                        )
                    notificationRepository.addNotificationAndAlarm(
                        application.baseContext,
                        notification
                    )

                }
                    // The timestamp is saved only after the last page, so if a page fails midway
                    // the next sync restarts from the old timestamp.
                    if (traineeAbs.has_next == true)
                    {
                        getTraineeAbss(
                            traineeAbs.pagination_token,
                            currentDateTraineeRegistrations,
                            isFullSynchro
                        )
                    } else {
                        userPreferenceManager.updateSynchroData(
                            currentDateTraineeRegistrations,
                            "TRAINEE_DATA_ABS"
                        )
                    }

    }

    private fun getTraineeAbs(paginationToken: String): ResTraineeAbs {
        val res = apiService.getAbsences(paginationToken).execute()
        if (res.isSuccessful && res.body() != null) {
            return res.body()!!
        }
        throw ApiErrorManager.initFromResponse(res, "getTraineeAbs")
    }

    /**
     * A timestamp of 0 sends null instead, meaning the request carries no timestamp.
     */
    private fun getTraineeAbs(timestemp: Long): ResTraineeAbs {
        val res = if (timestemp == 0L) {
            apiService.getAbsences(null as Long?).execute()
        } else {
            apiService.getAbsences(timestemp).execute()
        }

        if (res.isSuccessful && res.body() != null) {
            return res.body()!!
        }
        throw ApiErrorManager.initFromResponse(res, "getTraineeAbs")
    }

    fun getUIById(absId: Int): TraineeAbsUI {
        val traineeAbs = absDao.get(absId)
        // Requires that the absence exists locally; a missing id fails on the non-null assertion.
        return  TraineeAbsUI(traineeAbs!!)
    }

    /**
     * Returns null on success after storing the server's updated absence; a failure comes back as
     * the returned exception instead of being thrown.
     */
    fun putAbs(absId: Int, absBody: AbsBody): Exception? {
        val res = apiService.putAbs(absId, absBody).execute()
        return if(res.isSuccessful && res.body() != null){
            updateTraineeAbsObject(res.body()!!)
            null
        }else{
            ApiErrorManager.initFromResponse(res, "putAbs")
        }
    }

    fun getAllSectionNull(traineesId: List<Int>) : List<TraineeAbs>{
        return absDao.getAllSectionNull(traineesId)
    }

    fun getAllSectionNull(uuid: String) : List<TraineeAbs>{
        return absDao.getAllSectionNullByUuid(uuid)
    }
    
    fun sychronisationAbs(isFullSynchro: Boolean = false, traineesId: List<Int>) {
        
    }
}
