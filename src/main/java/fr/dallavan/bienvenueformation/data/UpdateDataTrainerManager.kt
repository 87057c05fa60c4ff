/*
 * Keeps a trainer's local data in step with the server and wraps the trainer API calls used by the
 * screens. speedSynchronisation chains RxJava Completables on the io scheduler in a fixed order.
 * First a base step checks the trainer role and token, pushes queued changes, and refreshes
 * settings, trainer and custom fields. Next the day list yields section ids, each fetched and
 * written through the synchronized updateDataFromSection, followed by signature images, trainee
 * custom fields, survey entries, notification cleanup and, when one is chosen, calendar events.
 * While days are written, reminder notifications are scheduled. The remaining methods are blocking
 * or suspending API wrappers that turn unsuccessful responses into exceptions or error values.
 */
package fr.dallavan.bienvenueformation.data

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract

import androidx.core.app.ActivityCompat

import com.bugsnag.android.Bugsnag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.model.data.CustomFieldData
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.PlanningDay
import fr.dallavan.bienvenueformation.model.data.PostEvaluationError
import fr.dallavan.bienvenueformation.model.data.QuestionnaireRes
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.model.data.SurveyEnytries
import fr.dallavan.bienvenueformation.model.data.TokenSurvey
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.model.mapper.CollectiveSignatureBody
import fr.dallavan.bienvenueformation.model.mapper.ItemUiTraining
import fr.dallavan.bienvenueformation.model.mapper.ResponsePdf
import fr.dallavan.bienvenueformation.model.mapper.Section
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesBody
import fr.dallavan.bienvenueformation.model.mapper.SurveyError
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.NeedSyncroNotification
import fr.dallavan.bienvenueformation.utils.Util
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.io.InputStream
import java.util.Calendar

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Has no fields besides the injected repositories, services and preferences. Every trainer id and
 * calendar id is read from userPreferenceManager at the moment a method runs or a chain is
 * assembled, so a change in preferences affects only later calls.
 */
class UpdateDataTrainerManager(
    private val application: Application,
    private val userPreferenceManager: UserPreferenceManager,
    private val organisationPreferenceManager: OrganisationPreferenceManager,
    private val userTrainerRepository: UserTrainerRepository,
    private val synchroRepository: SynchroRepository,
    private val connectivity: ConnectivityLiveData,
    private val trainerRepository: TrainerRepository,
    private val trainerSurveyEntriesRepository: TrainerSurveyEntriesRepository,
    private val customFieldRepository: CustomFieldRepository,
    private val notificationRepository: NotificationRepository,
    private val apiService: ApiTrainerService,
    private val sectionRepository: SectionRepository,
    private val trainingRepository: TrainingRepository,
    private val sessionRepository: SessionRepository,
    private val trainerAttendanceRepository: TrainerAttendanceRepository,
    private val traineeAttendanceRepository: TraineeAttendanceRepository,
    private val traineeRepository: TraineeRepository,
    private val dayRepository: DayRepository,
    private val remoteSignatureRepository: RemoteSignatureRepository
    ) {

    //region SYNCHRO

    @Throws(Exception::class)
    private fun synchronisationBase() {

        // Only a trainer session may sync. Otherwise TokenExpireException is thrown before any
        // network call, and through synchronisationBaseRx it fails every chain built on this step.
        if (userPreferenceManager.isTrainer().not()) {
            throw TokenExpireException()
        }

        // Runs before the outgoing push, so an exception from checkToken stops the sync before any
        // queued change is sent.
        userTrainerRepository.checkToken(userPreferenceManager.trainerId)

        // update data in
        if (synchroRepository.getNbElements()> 0) {
            Timber.tag("synchronisation").i( "synchroOutJob START" )
            // synchroOutAsync sends the queued local changes. Only when it returns true is the
            // needs-sync notification dismissed, so a push that reports failure leaves it visible.
            if (synchroRepository.synchroOutAsync(userPreferenceManager.trainerId!!)) {
                NeedSyncroNotification.dismiss(application, userPreferenceManager.trainerId ?: 0)
            }
            Timber.tag("synchronisation").i( "synchroOutJob END" )
        } else {
            // With nothing queued, the notification is dismissed only when connectivity reports
            // the value 2; any other value leaves it as it is.
            if (connectivity.isConnected() == 2) {
                NeedSyncroNotification.dismiss(application, userPreferenceManager.trainerId)
            }
        }

        BugsnagTools.logQuery("loadSettings")
        userTrainerRepository.loadSettings()
        BugsnagTools.logQuery("updateTrainer")
        // trainerId!! throws NullPointerException when no trainer id is stored, after the push and
        // the settings reload have already run.
        trainerRepository.updateTrainer(userPreferenceManager.trainerId!!)
        BugsnagTools.logQuery("updateCustomField")
        // The same list goes to updateCustomField as updatedCustomField and then to
        // deleteNotInList, so it drives both the refresh and the removal of local fields that are
        // not in it. Paging starts from a null token. The order matters: the list is empty until
        // updateCustomField has filled it.
        val customFieldDataIds = mutableListOf<CustomFieldData>()
        customFieldRepository.updateCustomField(
            paginationToken = null,
            currentTimestamp = Calendar.getInstance().time.time,
            updatedCustomField = customFieldDataIds
        )
        customFieldRepository.deleteNotInList(customFieldDataIds)
    }

    /**
     * Completable.create catches what its body throws and delivers it as onError, so a
     * TokenExpireException or API error from the base step fails the subscriber instead of
     * crashing. subscribeOn(io) lets callers subscribe from the main thread.
     */
    fun synchronisationBaseRx(): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" synchronisationBase S ${Thread.currentThread().name}")
            synchronisationBase()
            Timber.tag("synchro").i(" synchronisationBase F")
            it.onComplete() }.subscribeOn(Schedulers.io())
    }

    @Throws(java.lang.Exception::class)
    fun synchroDay(trainerId: Int) {

        val resUpdateDays = apiService.getDays(trainerId).execute()

        if (resUpdateDays.isSuccessful.not() || resUpdateDays.body() == null) {
            throw Exception("getDays error")
        }

        // A set, so several days that belong to the same section add its id only once.
        val sectionIdSet: MutableSet<Int> = mutableSetOf()
        // update or create sections
        resUpdateDays.body()?.forEach { mapperDay ->
            if (!sectionIdSet.contains(mapperDay.sectionId)) {
                sectionIdSet.add(mapperDay.sectionId)
            }
            sectionIdSet.forEach {
                synchroSection(it)
            }
        }

        // delete sections not in response days
        deleteAllSectionNotSynchronised(sectionIdSet.toList())
    }

    // Sections sync in parallel and share sessions, trainings and trainees: one section is
    // written at a time, or two of them insert the same row.
    @Synchronized
    @Throws(Exception::class)
    fun updateDataFromSection(tempSection: Section) {

        val trainerIds: MutableList<Int> = mutableListOf()
        val traineeIds: MutableList<Int> = mutableListOf()
        // Pairs of (section id, day number) already written in this call. If a planning lists day
        // 2 twice, only the first entry is written and only its id is kept.
        val daysSlot: MutableList<Pair<Int,Int>> = mutableListOf()
        val dayIds: MutableList<Int> = mutableListOf()

        // Written parent first. The section embeds its session, which embeds its training, and the
        // section row is stored last.
        trainingRepository.addOrUpdate(tempSection.session.training)

        sessionRepository.addOrUpdate(tempSection.session)
        sectionRepository.addOrUpdate(tempSection)

        // update or create trainers
        tempSection.trainerAttendances?.forEach {
            // A trainer who appears in several attendances is saved once. Every attendance row is
            // still written, with the section id and training id attached.
            if (trainerIds.contains(it.trainer.id).not()) {
                trainerRepository.addOrUpdate(it.trainer)
                trainerIds.add(it.trainer.id)
            }
            trainerAttendanceRepository.addOrUpdate(it, tempSection.id, tempSection.session.training.id)

        }

        // remove all trainee attendance duplicate
        traineeAttendanceRepository.cleanDuplicateAttendance(tempSection.id)
        // update trainees attendance
        tempSection.traineeAttendances?.forEach {
            // Same dedupe for trainees. The trainee record is stored before its attendance row is
            // written at the end of the loop body.
            if (traineeIds.contains(it.trainee.id).not()) {
                traineeRepository.addOrUpdate(it.trainee)
                traineeIds.add(it.trainee.id)
            }
            // A replacing trainee not yet recorded in this call is refreshed by id and added to
            // traineeIds. If that same trainee appears later in the list, its own addOrUpdate is
            // skipped because the id is already there.
            if (it.replacedById != null && !traineeIds.contains(it.replacedById)) {
                traineeRepository.updateTraineeFormBackById(it.replacedById!!)
                traineeIds.add(it.replacedById!!)
            }
            traineeAttendanceRepository.updateTraineeAttendanceFromData(it, tempSection.id)
        }

        // update or create day
        val daySection = sectionRepository.getById(tempSection.id) ?: throw Exception()

        // daySection is the stored section reloaded after addOrUpdate, so Day rows point at the
        // saved copy. If that reload returns null, a bare Exception ends the call before any day
        // is written. A null days list writes no day.
        tempSection.planning.days?.forEach {
            BugsnagTools.logQuery("updateDay")
            if (daysSlot.contains(Pair(daySection.id, it.day_number)).not()) {
                // trainerId!! throws NullPointerException when no trainer id is stored.
                val dayId = updateDayFormSection(tempSection, daySection, it, userPreferenceManager.trainerId!!)
                daysSlot.add(Pair(daySection.id, it.day_number))
                // dayIds holds the ids returned by updateDayFormSection (-1 when a day could not
                // be reloaded). It becomes the keep-list for the deletion below, so a section
                // whose planning has no days loses all its local days.
                dayIds.add(dayId)
            }
        }

        // delete day not in response
        deleteAllDayNotSynchronised(dayIds.toList(), daySection.id)
    }

    /**
     * Deletes every local section whose id is not in the list, removing its days, with their
     * attendances and reminders, before the section row. For example, local sections 3, 5 and 8
     * with the list [5] delete 3 and 8. Candidates are collected first and deleted once the scan
     * has ended.
     */
    fun deleteAllSectionNotSynchronised(lasSynchroIds: List<Int>) {
        val sectionToDelete: MutableList<fr.dallavan.bienvenueformation.model.data.Section> = mutableListOf()
        sectionRepository.getAll().forEach {
            if (lasSynchroIds.contains(it.id).not()) {
                sectionToDelete.add(it)
            }
        }
        sectionToDelete.forEach {
            deleteAllDayInSectionId(it.id)
            sectionRepository.deleteById(it.id)
        }
    }

    /**
     * Finds the Day by day number and section id, inserts it when missing or updates it in place,
     * and returns its id, or -1 when it still cannot be found. It then schedules at most one
     * reminder: the absent reminder if a slot is open now, else the not-started reminder if a
     * later slot is open.
     */
    private fun updateDayFormSection(responseSection: Section, existSection: fr.dallavan.bienvenueformation.model.data.Section, planningDay: PlanningDay, trainerId: Int): Int {
        var day = dayRepository.getDay(planningDay.day_number, responseSection.id)
        if (day == null) {
            dayRepository.insert(
                Day(
                    section = existSection,
                    responseSection = responseSection,
                    planningDay = planningDay,
                    trainerId = trainerId
                )
            )
            // reload the inserted day to get its id
            day = dayRepository.getDay(planningDay.day_number, responseSection.id)
        } else {
            // An existing day is refreshed on the same object, keeping its id, so reminders whose
            // targetId is that id stay matched to it.
            day.updateData(
                section = existSection,
                responseSection = responseSection,
                planningDay = planningDay,
                trainerId = trainerId
            )
            val startAt = day.startAt
            val endAt = day.endAt
            // For an existing day, slots!! and first()/last() need a non-null, non-empty slot
            // list; a null list throws NullPointerException and an empty one
            // NoSuchElementException. These four values only feed the log line.
            val startAt_ = planningDay.slots!!.first().start_at
            val endAt_ = planningDay.slots!!.last().end_at
            Timber.e("day start = $startAt $endAt$startAt_ $endAt_")
            dayRepository.update(day)
        }

        // A null slot list becomes an empty list here, so neither slot is found and no reminder is
        // added for that day.
        val currentSlot = sectionRepository.findCurrentOpenSlot(planningDay.slots?.toList() ?: listOf())
        val nextSlot = sectionRepository.findNextOpenSlot(planningDay.slots?.toList() ?: listOf())
        // The absent reminder wins when a slot is open now. day!! throws if the inserted day could
        // not be reloaded.
        if (currentSlot != null) {
            addABSNotification(application.baseContext, day!!, currentSlot.sequence)
        } else if (nextSlot != null) {
            addNotStartedDayNotification(application.baseContext, day!!, nextSlot.sequence)
        }

        return day?.id ?: -1
    }

    /**
     * Goes through deleteDay for each day, so attendances and reminders are removed along with the
     * rows.
     */
    fun deleteAllDayInSectionId(sectionId: Int) {
        dayRepository.getBySection(sectionId).forEach { day ->
            deleteDay(day)
        }
    }

    /**
     * The keep-list holds Day ids, not day numbers. For example, local days with ids 40, 41 and 42
     * and a kept list of [40, 42] delete only 41.
     */
    fun deleteAllDayNotSynchronised(lasSynchroIds: List<Int>, sectionId: Int) {
        BugsnagTools.logData("synchroSteep", "deleteAllDayNotSynchronised")
        val dayToDelete: MutableList<Day> = mutableListOf()
        dayRepository.getBySection(sectionId).forEach {
            if (lasSynchroIds.contains(it.id).not()) {
                dayToDelete.add(it)
            }
        }
        dayToDelete.forEach { day ->
            deleteDay(day)
        }
    }

    /**
     * Removes dependents before the row: trainer and trainee attendances matched on section id and
     * day number, then both reminder kinds. Reminders are matched on day.id, the targetId they
     * were created with, even though the parameter is named sectionId.
     */
    fun deleteDay(day: Day) {
        trainerAttendanceRepository.deleteByIdDay(sectionId = day.sectionId, id = day.dayNumber)
        traineeAttendanceRepository.deleteByIdDay(sectionId = day.sectionId, id = day.dayNumber)

        // remove notification
        notificationRepository.deleteAllByTypeAndId(
            type = NotificationEnum.TRAINER_DAY_NOTIFICATION.value,
            sectionId = day.id
        )
        notificationRepository.deleteAllByTypeAndId(
            type = NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS.value,
            sectionId = day.id
        )

        dayRepository.delete(day)
    }

    /**
     * Refreshes remote-signature email status for each section open at the current time. A failure
     * for one section is printed, and the loop goes on with the next.
     */
    fun updateStatusRemoteSignature() {
        sectionRepository.getSectionOpen(Calendar.getInstance().time).forEach {
            try {
                remoteSignatureRepository.updateEmailStatusSection(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    //endregion

    //region NOTIFICATIONS

    private fun addNotStartedDayNotification(context: Context?, day: Day, idSequence: Int) {

        // Without a stored trainer id or a context, nothing is scheduled.
        if (userPreferenceManager.trainerId == null) return

        if (context == null) return

        userPreferenceManager.trainerId?.let {trainerId ->
            val stopNotificationDate = Calendar.getInstance().also { cal ->
                cal.time = day.endAt
                // The reminder stops one hour after the day's endAt.
                cal.add(Calendar.HOUR, 1)
            }
            val cancelNotificationDate = Calendar.getInstance().also { cal ->
                cal.time = day.date
                // It is also abandoned 24 hours after day.date. Both limits must still lie in the
                // future for the reminder to be added.
                cal.add(Calendar.HOUR, 24)
            }
            val dayDate = Calendar.getInstance().also { cal ->
                cal.time = day.date
            }
            // notification active
            if (stopNotificationDate.after(Calendar.getInstance()) && cancelNotificationDate.after(
                    Calendar.getInstance()
                )
            ) {
                // Before the day starts, the fire time is day.date plus Util.toMilliseconde of
                // notStartedNotificationDelay, which is 30 when the organisation sets none. Once
                // day.date has passed, the reminder fires at the current time.
                val notificationDate = if (dayDate.after(Calendar.getInstance())) {
                    // notification at day start + delay
                    (dayDate.time.time + Util.toMilliseconde(
                        min = organisationPreferenceManager.notStartedNotificationDelay ?: 30
                    ))
                } else {
                    // notification now
                    Calendar.getInstance().time.time
                }

                Timber.tag("debug")
                    .i("add notification TYPE_DAY_NOTIFICATION stop in ${stopNotificationDate.time}")
                // The unique id combines type, trainer id and day id concatenated with the
                // sequence, for example day 12 and sequence 3 give "123". dateEnd is endAt + 1
                // h.
                notificationRepository.addNotificationAndAlarm(
                    context = context,
                    notification = Notification(
                        id = 0,
                        types = NotificationEnum.TRAINER_DAY_NOTIFICATION.value,
                        priority = NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                        targetId = day.id,
                        senderId = userPreferenceManager.trainerId.toString(),
                        dateStart = java.sql.Date(notificationDate),
                        dateEnd = stopNotificationDate.time,
                        title = context.getString(R.string.not_started_notification_title),
                        content = context.getString(
                            R.string.not_started_notification_text,
                            day.trainingTitle ?: ""
                        ),
                        shortContent = context.getString(
                            R.string.not_started_notification_text,
                            day.trainingTitle ?: ""
                        ),
                        idSystemNotificationUUOD = Notification.uniqueNotificationUUID(
                            NotificationEnum.TRAINER_DAY_NOTIFICATION.valueInt,
                            userPreferenceManager.trainerId.toString(),
                            (day.id.toString() + idSequence)
                        ),
                        status = NotificationStatusEnum.STATUS_NOT_READ.value
                    )
                )
            }
        }

    }


    /**
     * Schedules the absent reminder, firing after absentNotificationDelay (90 when unset) counted
     * from now, not from the slot start. It is added only when day.date has passed, fewer than 24
     * hours have elapsed since it, and one day after endAt is still ahead. With a null context the
     * checks run but nothing is stored.
     */
    fun addABSNotification(context: Context?, day: Day, idSequence: Int) {

        if (userPreferenceManager.trainerId == null) return

        val notificationDate = java.sql.Date(
            System.currentTimeMillis() + Util.toMilliseconde(
                min = organisationPreferenceManager.absentNotificationDelay ?: 90
            )
        )
        val stopNotificationDate = Calendar.getInstance().also { cal ->
            cal.time = day.endAt
            // Unlike the not-started reminder, the end limit here is a full day after endAt rather
            // than one hour.
            cal.add(Calendar.DATE, 1)
        }

        val cancelNotificationDate = Calendar.getInstance().also { cal ->
            cal.time = day.date
            cal.add(Calendar.HOUR, 24)
        }
        val dayDate = Calendar.getInstance().also { cal ->
            cal.time = day.date
        }

        // notification active
        if (dayDate.before(Calendar.getInstance()) && cancelNotificationDate.after(Calendar.getInstance()) && stopNotificationDate.after(
                Calendar.getInstance()
            )
        ) {
            Timber.tag("debug")
                .i("add notification TYPE_DAY_NOTIFICATION_ABS in ${notificationDate.toStringWitchSeconde()}")
            if (context != null) {
                notificationRepository.addNotificationAndAlarm(
                    context = context,
                    notification = Notification(
                        id = 0,
                        types = NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS.value,
                        priority = NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                        targetId = day.id,
                        senderId = userPreferenceManager.trainerId.toString(),
                        dateStart = notificationDate,
                        dateEnd = stopNotificationDate.time,
                        title = context.getString(R.string.absent_notification_title),
                        content = context.getString(R.string.absent_notification_text),
                        shortContent = context.getString(R.string.absent_notification_text),
                        idSystemNotificationUUOD = Notification.uniqueNotificationUUID(
                            NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS.valueInt,
                            userPreferenceManager.trainerId.toString(),
                            (day.id.toString() + idSequence)
                        ),
                        status = NotificationStatusEnum.STATUS_NOT_READ.value
                    )
                )
            }
        }
    }

    //endregion 


    //region API CALL

    fun getClosedSectionsAsync(trainerId: Int, currentPage: Int, pageSize: Int, callback: (Exception?, ResponsePdf?) -> Unit): Deferred<Unit> = GlobalScope.async {
        // Runs in GlobalScope, so no screen lifecycle cancels the request. Each path ends by
        // calling the callback on the main thread: the body (which may be null) on success, an
        // ApiException built from the response on failure, or a new empty Exception when anything
        // throws. The original exception is only printed and reported to Bugsnag.
        try {
            BugsnagTools.logQuery("getClosedSections")
            val res = apiService.getClosedSectionsAsync(trainerId, currentPage, pageSize).await()
            if (res.isSuccessful) {
                withContext(Dispatchers.Main) {
                    callback(null, res.body())
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback(ApiErrorManager.initFromResponse(res, "getClosedSections"), null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Bugsnag.notify(e)
            withContext(Dispatchers.Main) {
                callback(Exception(), null)
            }
        }
    }

    /**
     * Suspends until the call completes. A non-success response is returned as an error in the
     * first slot, but a network exception is not caught and reaches the caller. The caller must
     * close the returned stream.
     */
    suspend fun getPdf(pdfId: Int): Pair<Exception?, InputStream?> {
        BugsnagTools.logQuery("getPdf")
        val res = apiService.getPdf(pdfId).await()
        return if (res.isSuccessful) {
            Pair(null, res.body()?.byteStream())
        } else {
            Pair(ApiErrorManager.initFromResponse(res, "getPdf"), null)
        }
    }

    @Throws(ApiException::class, IOException::class)
    fun getPdfInputStream(pdfId: Int): InputStream {

        BugsnagTools.logQuery("getPdf")
        val res = apiService.getPdfRx(pdfId).execute()
        if (res.isSuccessful.not()) {
            throw ApiErrorManager.initFromResponse(res, "getPdf")
        }

        return res.body()?.byteStream()!!
    }

    @Throws(Exception::class)
    fun getSurvey(sectionId: Int):  List<Survey> {
        BugsnagTools.logQuery("getSurveys")
        val res = apiService.getSurveys(sectionId).execute()
        Timber.d("todo getSurvey res = $res")
        Timber.d(res.body().toString())
        if (res.isSuccessful.not()) {
            throw ApiErrorManager.initFromResponse(res, "getSurveys")
        }
        if (res.body().isNullOrEmpty()) {
            throw Exception()
        }
        return res.body()!!.filter { it.type == "survey" }
    }

    @Throws(ApiException::class, IOException::class)
    fun getEvaluations(sectionId: Int):  List<Survey> {
        BugsnagTools.logQuery("getSurveys")
        val res = apiService.getSurveys(sectionId).execute()
        if (res.isSuccessful.not()) {
            throw ApiErrorManager.initFromResponse(res, "getSurveys")
        }
        return (res.body() ?: emptyList()).filter { it.type == "evaluation" }
    }

    @Throws(ApiException::class, IOException::class)
    fun getEvaluationTokens(sectionId: Int, surveyEntriesBody: SurveyEntriesBody):  Map<String, TokenSurvey> {
        BugsnagTools.logQuery("getEvaluation")
        val res = apiService.postEvaluationEntries(sectionId = sectionId, body = surveyEntriesBody).execute()
        if (res.isSuccessful.not()) {
            throw ApiErrorManager.initFromResponse(res, "postEvaluationEntries")
        }
        return res.body() ?: emptyMap()
    }

    @Throws(ApiException::class, IOException::class)
    fun getPreviewEvaluation(questionnaireToken: String):  SurveyEnytries? {
        BugsnagTools.logQuery("getPreviewEvaluation")
        val res = apiService.getEvaluationsPreview(webToken = questionnaireToken).execute()
        if (res.isSuccessful.not()) {
            throw ApiErrorManager.initFromResponse(res, "getEvaluationsPreview")
        }
        return res.body()
    }

    @Throws(IOException::class, JSONException::class)
    fun postEvaluations(webToken: String, questionnaireRes: QuestionnaireRes):  PostEvaluationError? {
        BugsnagTools.logQuery("postEvaluations")

        val formBody = if (questionnaireRes.resQuestions.isNullOrEmpty()) {
            val json = JSONObject("{}")
            json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        } else {
            // Example trace: question 4 of a single-answer type with res [a], then question 5 of
            // type choice_multiple with [x, y]. Question 4 adds "4": "a", then ", ". For question
            // 5 the joined "x","y", loses its last comma and is closed with "]". After the
            // trailing ", " is dropped and "}" added, the text is {"4": "a", "5": ["x","y"]}.
            var params = ""
            questionnaireRes.resQuestions.forEach {
                if (params.isEmpty()) {
                    params = "{"
                }
                // "q": ["rep1", "rep2"....],
                // "q": res,
                params += (if (it.res.size <= 1 && it.typeQuestion != "choice_multiple") {
                    "\"${it.idQuestion}\": \"${it.res[0]}\""
                } else {
                    ("\"${it.idQuestion}\": [" + it.res.joinToString("") { str -> "\"$str\"," }).dropLast(1) + "]"
                }) + ", "
            }
            params = params.dropLast(2) + "}"

            // Parsing through JSONObject rejects text that is not a valid object with
            // JSONException before any request is sent.
            JSONObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
        val res = apiService.postEvaluations(webToken = webToken, body = formBody).execute()
        return if (res.isSuccessful) {
            null
        } else {
            Gson().fromJson<PostEvaluationError>(
                res.errorBody()!!.charStream(),
                object : TypeToken<PostEvaluationError>() {}.type
            )
        }
    }

    @Throws(IOException::class)
    fun postSurveyEntries(sectionId: Int, surveyId: Int, list: List<Int>): List<SurveyError> {
        val errorPost = mutableListOf<SurveyError>()

        list.chunked(5).forEach { chunk ->

            BugsnagTools.logQuery("postSurveyEntries")
            val res = apiService.postSurveyEntries(sectionId = sectionId,
                body = SurveyEntriesBody(survey_id = surveyId, registrations_ids = chunk)).execute()
            if (res.isSuccessful.not()) {
                chunk.forEach { id ->
                    errorPost.add(SurveyError(id, "uncknow"))
                }
            } else {
                // success == false skips entries whose success is null, so those are not reported.
                // Map keys are parsed back to Int ids.
                res.body()?.filter { it.value.success == false } ?.forEach { (id, obj) ->
                    errorPost.add(SurveyError(id.toInt(), obj.message, obj.success))
                }
            }
        }

        return errorPost.toList()
    }

    @Throws(Throwable::class)
    fun getPdfSurveyInputStream(surveyId: Int, traineeId: Int): InputStream {
        val res = apiService.getSurveyPdf(traineeId = traineeId, surveyId = surveyId).execute()
        if (res.isSuccessful.not()) {
            throw ApiErrorManager.initFromResponse(res, "getSurveyPdf")
        }
        if (res.body() != null && res.body()?.byteStream() != null) {
            return res.body()?.byteStream()!!
        } else {
            throw Throwable()
        }
    }

    @Throws(IOException::class)
    fun getPdfSurveyRun(traineeId: Int, surveyId: Int): InputStream? {
        val res = apiService.getSurveyPdf(traineeId = traineeId, surveyId = surveyId).execute()
        if (res.isSuccessful.not()) {
            ApiErrorManager.initFromResponse(res, "getSurveyPdf").printStackTrace()
            return null
        }
        if (res.body() != null && res.body()?.byteStream() != null) {
            return res.body()?.byteStream()!!
        }
        return null
    }

    @Throws(ApiException::class, IOException::class, JSONException::class)
    fun getRemoteCollectiveSignatureRx(day: Day, sequence: Int, isConfidentialLink: Boolean?):  String {
        BugsnagTools.logQuery("getRemoteCollectiveSignature")

        val res = apiService.getRemoteCollectiveSignature(
            sectionId = day.sectionId,
            body = CollectiveSignatureBody(
                sequence = sequence,
                day = day.dayNumber,
                confidential = isConfidentialLink
            )
        ).execute()
        if (res.isSuccessful.not()) {
            throw ApiErrorManager.initFromResponse(res, "getRemoteCollectiveSignature")
        }
        val string = res.body()?.string() ?: ""
        return JSONObject(string).getString("url").toString()
    }


    //endregion

    //region Training MAPPER

    fun dayToTrainingUi(days: List<Day>):  List<ItemUiTraining> {
        val items = mutableListOf<ItemUiTraining>()
        // Builds one UI item per day whose section, training and session all exist locally. Days
        // missing any of them are skipped, so the result can be shorter than the input. Trainers
        // and trainees are loaded for each section and day number.
        days.forEach { day ->
            val training = ItemUiTraining()
            val section = sectionRepository.getSection(day.sectionId)
            val trainingData = trainingRepository.getById(day.trainingId)
            val session = sessionRepository.getById(day.sessionId)

            if (section != null && trainingData != null && session != null) {
                training.initFromData(
                    day = day,
                    section = section,
                    session = session,
                    training = trainingData,
                    trainers = trainerAttendanceRepository.getAllBySection(
                        id = section.id,
                        dayNumber = day.dayNumber
                    ),
                    trainees = traineeAttendanceRepository.getAllBySectionAndDay(
                        sectionId = section.id,
                        dayNumber = day.dayNumber
                    ),
                )

                items.add(training)
            }
        }
        return items
    }

    //endregion

    //region Calendar

    fun synchronisationCalendarRx(tmpTrainerId: Int, calendarIdSynchro: Long): Completable {
        // Errors from synchroCalendar, including missing permissions, are logged and turned into
        // completion by onErrorComplete. A calendar failure therefore does not fail
        // speedSynchronisation.
        return Completable.create { ob ->
            synchroCalendar(tmpTrainerId, calendarIdSynchro, application)
            ob.onComplete()
        }.onErrorComplete { e ->
            Timber.tag("synchro").e(e)
            true
        }
            .subscribeOn(Schedulers.io())
    }

    @Throws(Exception::class)
    fun synchroCalendar(tmpTrainerId: Int, calendarId: Long, context: Context) {
        // Both read and write calendar permissions are required. Without them an Exception is
        // thrown and nothing is written.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
        ) {
            // One event per trainer attendance whose section, day and session all exist locally,
            // using the attendance's startAt and endAt. The description is a plural string built
            // from the count of expected trainees for that section, day number and sequence.
            trainerAttendanceRepository.getAll(tmpTrainerId).forEach {
                sectionRepository.getSection(it.sectionId)?.let { section ->
                    val day = dayRepository.getDay(it.day, section.id)
                    val session = sessionRepository.getById(section.sessionId)
                    if (day != null) {
                        if (session != null) {
                            val nbTrainee = traineeAttendanceRepository.getCountExpected(section.id, day.dayNumber, it.sequence)
                            val title = day.trainingTitle ?: ""
                            val description = context.resources.getQuantityString(R.plurals.nb_trainees_waint, nbTrainee, nbTrainee)
                            // A null calendarUid means no event exists yet. The event is inserted,
                            // and the id taken from the returned URI's last segment is saved on
                            // the attendance, so the next run updates instead of inserting. If
                            // insert returns null, calendarUid stays null and the next run inserts
                            // again.
                            if(it.calendarUid == null) {
                                val values = ContentValues().apply {
                                    put(CalendarContract.Events.DTSTART, it.startAt!!.time)
                                    put(CalendarContract.Events.DTEND, it.endAt!!.time)
                                    put(CalendarContract.Events.TITLE, title)
                                    put(CalendarContract.Events.CALENDAR_ID, calendarId)
                                    put(CalendarContract.Events.DESCRIPTION, description)
                                    put(CalendarContract.Events.EVENT_TIMEZONE, "Europe/Paris")
                                }

                                val uri: Uri? = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                                it.calendarUid =  uri?.lastPathSegment?.toLong()
                                trainerAttendanceRepository.update(it)
                                Timber.tag("debug").i("create calendar Row")
                            } else {
                                // Updates the stored event by id, rewriting times, title and
                                // description only. An update error is logged, and the loop goes
                                // on with the remaining attendances.
                                val updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, it.calendarUid!!)
                                val values = ContentValues().apply {
                                    put(CalendarContract.Events.DTSTART, it.startAt!!.time) // Nouvelle heure de début
                                    put(CalendarContract.Events.DTEND, it.endAt!!.time)   // Nouvelle heure de fin
                                    put(CalendarContract.Events.TITLE, title) // Nouveau titre
                                    put(CalendarContract.Events.DESCRIPTION, description) // Nouvelle description
                                }
                                try {
                                    val rowsUpdated = context.contentResolver.update(updateUri, values, null, null)
                                    Timber.tag("debug").i("Rows updated: $rowsUpdated")
                                } catch (e: Exception){
                                    e.printStackTrace()
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            throw Exception("Permission calendar error")
        }
    }

    //endregion

    //region Signature need to send

    @Throws(Exception::class)
    fun synchroSection(sectionId: Int) {
        Timber.tag("synchro").i(" synchroSectionRx S $sectionId ${Thread.currentThread().name}")
        BugsnagTools.logQuery("getSection")
        // Runs on the current local data before the section is fetched and overwritten.
        sectionRepository.diffAttendanceBySection(sectionId)
        val response = apiService.getSection(sectionId).execute()
        // On failure or a null body, the ApiException from the response is thrown and no section
        // data is written.
        if (response.isSuccessful.not() || response.body() == null) {
            throw ApiErrorManager.initFromResponse(response)
        }
        BugsnagTools.logQuery("getSection")
        // Only this write step is serialised through @Synchronized; the fetch above can overlap
        // with other sections' fetches.
        updateDataFromSection(response.body()!!)
        Timber.tag("synchro").i(" synchroSectionRx F")
    }

    /**
     * A section's error is logged and turned into completion, so a single failing section stops
     * neither the other sections nor the signature steps that follow it in
     * synchronisationAllDataSection.
     */
    fun synchroSectionRx(sectionId: Int): Completable {
        return Completable.create { ob ->
            synchroSection(sectionId)
            ob.onComplete()
        }.onErrorComplete { e ->
            Timber.tag("synchro").e(e, "synchroSection $sectionId error")
            true
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Fetches the trainer's days, deletes local sections absent from them and emits the distinct
     * section ids, without syncing any section itself. It has no subscribeOn, so it runs on the
     * subscriber's thread, which is io inside synchronisationDayRx. A missing trainer id or a
     * failed response ends as onError.
     */
    fun getDayRx(): Single<List<Int>> {
        return Single.create {
            Timber.tag("synchro").i(" getDayRx S")
            // call api get day
            val resUpdateDays = apiService.getDays(userPreferenceManager.trainerId!!).execute()

            if (resUpdateDays.isSuccessful.not() || resUpdateDays.body() == null) {
                throw Exception("getDays error")
            }

            val sectionIdSet: MutableSet<Int> = mutableSetOf()

            resUpdateDays.body()?.forEach { mapperDay ->
                if (!sectionIdSet.contains(mapperDay.sectionId)) {
                    sectionIdSet.add(mapperDay.sectionId)
                }
            }

            // delete sections not in response days
            deleteAllSectionNotSynchronised(sectionIdSet.toList())

            Timber.tag("synchro").i(" getDayRx F")
            it.onSuccess(sectionIdSet.toList())
        }
    }

    /**
     * Reads the section's attendances that have no stored signature, on the io scheduler.
     */
    fun getAllTraineeAttendanceWithoutSignatureRx(sectionId: Int): Single<List<TraineeAttendance>> {
        return Single.create<List<TraineeAttendance>> {
            it.onSuccess(traineeAttendanceRepository.getAllWithoutSignature(sectionId))
        }.subscribeOn(Schedulers.io())
    }

    fun getAllTrainerAttendanceWithoutSignatureRx(sectionId: Int): Single<List<TrainerAttendance>> {
        return Single.create<List<TrainerAttendance>> {
            it.onSuccess(trainerAttendanceRepository.getAllWithoutSignature(sectionId))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * This log runs when the chain is built, not when it runs. flatMapCompletable subscribes to
     * every attendance's download at once, and each download runs on io and swallows its own
     * error. The result completes even when some images fail.
     */
    fun synchroTraineeAttendanceSignatureRx(sectionId: Int): Completable {
        Timber.tag("synchro").i(" synchroTraineeAttendanceSignatureRx  ${Thread.currentThread().name}")
        // Get all trainee attendance without signature
        return getAllTraineeAttendanceWithoutSignatureRx(sectionId).toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { updateTraineeAttendanceRx(it) }
            .subscribeOn(Schedulers.io())
    }

    fun synchroTrainerAttendanceSignatureRx(sectionId: Int): Completable {
        Timber.tag("synchro").i(" synchroTrainerAttendanceSignatureRx  ${Thread.currentThread().name}")
        // Get all trainer attendance without signature
        return getAllTrainerAttendanceWithoutSignatureRx(sectionId).toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { updateTrainerAttendanceRx(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Downloads the image at signatureUrl and saves the bytes on the attendance. A null URL or a
     * download error is logged and the Completable still completes, leaving signByteArray
     * unchanged.
     */
    fun updateTraineeAttendanceRx(traineeAttendance: TraineeAttendance): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" updateTraineeAttendanceRx ${traineeAttendance.id} S ${Thread.currentThread().name}")

            if (traineeAttendance.signatureUrl != null) {
                traineeAttendance.signByteArray =
                    Util.downladBitmapSignature(traineeAttendance.signatureUrl!!)
                traineeAttendanceRepository.updateTraineeAttendance(traineeAttendance)
                Timber.tag("synchro").i(" updateTraineeAttendanceRx  ${traineeAttendance.id} F")
            } else {
                throw Exception("signatureUrl null")
            }

            it.onComplete()
        }
            .onErrorComplete { e ->
                Timber.tag("synchro").e(e, "updateTraineeAttendance ${traineeAttendance.id} error")
                true
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Trainer counterpart of updateTraineeAttendanceRx, with the same error swallowing, saving
     * through trainerAttendanceRepository.update.
     */
    fun updateTrainerAttendanceRx(trainerAttendance: TrainerAttendance): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" updateTrainerAttendanceRx ${trainerAttendance.id} S ${Thread.currentThread().name}")

            if (trainerAttendance.signatureUrl != null) {
                trainerAttendance.signByteArray =
                    Util.downladBitmapSignature(trainerAttendance.signatureUrl!!)
                trainerAttendanceRepository.update(trainerAttendance)
                Timber.tag("synchro").i( " updateTrainerAttendanceRx  ${trainerAttendance.id} F")
            } else {
                throw Exception("signatureUrl null")
            }

            it.onComplete()
        }.onErrorComplete { e ->
            Timber.tag("synchro").e(e, "updateTrainerAttendance ${trainerAttendance.id} error")
            true
        }
            .subscribeOn(Schedulers.io())
    }

    //endregion

    //region Trainee CustomFiled

    fun synchronisationDayRx(): Completable {
        // Each section id from getDayRx gets a full sync without the mail-status step, and
        // sections run concurrently through flatMapCompletable. Because every per-section step
        // swallows its own errors, only getDayRx errors arrive here; they are logged and still
        // fail the chain.
        return getDayRx().toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { sectionId ->
                synchronisationAllDataSection(sectionId, false)
            }.doOnError { Timber.tag("synchro").e(it) }.subscribeOn(Schedulers.io())
    }

    /**
     * andThen runs the steps in order: section data first, then the signature steps, which read
     * the attendances just written. The email-status step is appended only on request and has no
     * error handler, so its failure fails this Completable.
     */
    fun synchronisationAllDataSection(sectionId: Int, isNeedMailStatus: Boolean = false): Completable {
        var synchro = synchroSectionRx(sectionId)
            .andThen(synchroTraineeAttendanceSignatureRx(sectionId))
            .andThen(synchroTrainerAttendanceSignatureRx(sectionId))
        if (isNeedMailStatus) {
            synchro = synchro.andThen(Completable.create {
                remoteSignatureRepository.updateEmailStatusSection(sectionId)
                it.onComplete()
            }.subscribeOn(Schedulers.io()))
        }
        return synchro.subscribeOn(Schedulers.io())
    }

    /**
     * Value ids arrive in groups from getAllDependsOfTrainerId, called with 50. Each group is
     * refreshed by its own Completable on io, concurrently, and a failing group is logged and
     * ignored.
     */
    fun synchronisationTraineeCustomField(trainerId: Int): Completable {
        return getAllDependsOfTrainerIdRx( trainerId ).toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { updateTraineeCustomFiled(it) }
    }

    fun updateTraineeCustomFiled(traineeCustomFieldValueListId: List<Int>): Completable {
        return Completable.create {
            customFieldRepository.updateTraineeCustomFiled_2(traineeCustomFieldValueListId, null)
            it.onComplete()
        }.onErrorComplete { e ->
            Timber.tag("synchro").e(e)
            true
        }.subscribeOn(Schedulers.io())
    }

    fun getAllDependsOfTrainerIdRx(trainerId: Int): Single<List<List<Int>>> {
        return Single.create<List<List<Int>>>{
            it.onSuccess(customFieldRepository.getAllDependsOfTrainerId(trainerId, 50))
        }.subscribeOn(Schedulers.io())
    }

    //endregion

    //region DELETE DATA

    fun synchronisationDeleteData(): Completable {
        // Removes notifications through deleteAllByDate against the current time. Errors are not
        // caught and fail the chain.
        return Completable.create { ob ->
            val now = Calendar.getInstance().time
            notificationRepository.deleteAllByDate(now)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun synchronisationTrainerSurveyEntries(): Completable {
        // Refreshes trainer survey entries starting from a null pagination token, with the current
        // time as timestamp. Errors propagate and fail the chain.
        return Completable.create { ob ->
            trainerSurveyEntriesRepository.getTrainerSurveyEntries(
                context = application.applicationContext,
                paginationToken = null,
                currentTimestamp = Calendar.getInstance().time.time
            )
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    //endregion

    //region   SYNCHRO LITTLE RX


    fun speedSynchronisation(): Completable {

        // trainerId!! is evaluated while the chain is being assembled. With no trainer id,
        // this method throws before anything is subscribed. Step order: push pending changes and
        // refresh settings, then days and sections, custom fields, survey entries, expired
        // notifications, and the optional calendar last. A base-step error, such as
        // TokenExpireException, fails the whole chain.
        var synchro = synchronisationBaseRx()
            .andThen(synchronisationDayRx())
            .andThen(synchronisationTraineeCustomField(userPreferenceManager.trainerId!!))
            .andThen(synchronisationTrainerSurveyEntries())

            .andThen(synchronisationDeleteData())
        // The calendar step is added only for a stored calendar id other than -1. The id is read
        // while the chain is built, so a later change applies on the next call.
        if (userPreferenceManager.calendarIdSynchro != null && userPreferenceManager.calendarIdSynchro != -1L) {
            synchro = synchro.andThen(
                synchronisationCalendarRx(userPreferenceManager.trainerId!!, userPreferenceManager.calendarIdSynchro!!)
            )
        }
        return synchro.subscribeOn(Schedulers.io())
    }



    //endregion

    companion object {
        const val TOKEN_EXPIRED = "Token expired"
        const val NO_TOKEN_FOR_DEVICE = "No token for this device"
        const val TOKEN_INVALIDE = "Invalid token"
        const val SUCCESS = 0
    }

}
