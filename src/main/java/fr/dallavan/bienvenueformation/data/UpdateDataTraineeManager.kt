/*
 * Runs a trainee's data synchronisation as one RxJava chain: load the user's trainees and
 * organisations from the API, refresh sections, registrations, attendances and absences through
 * the repositories, then rebuild local notifications and store the sync time. Each step wraps
 * blocking repository or API calls in a Completable or Single subscribed on the io scheduler.
 * andThen starts a step only after the previous one completes, so an error stops everything after
 * it, except where a step swallows its own errors. Every step reads the trainee uuid from
 * UserPreferenceManager; the base step throws TokenExpireException when it is null, which is why
 * later steps use !!.
 */
package fr.dallavan.bienvenueformation.data

import android.app.Application

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TraineeRegistration
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.Util
import fr.dallavan.bienvenueformation.utils.stringToDate

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

import timber.log.Timber

/**
 * Keeps no state besides the injected services; all data lives in the repositories and in
 * UserPreferenceManager.
 */
class UpdateDataTraineeManager(
    private val application: Application,
    private val apiService: ApiTraineeService,
    private val userPreferenceManager: UserPreferenceManager,
    private val traineeRepository: TraineeRepository,
    private val traineeOrganisationRepository: TraineeOrganisationRepository,
    private val traineeRegistrationRepository: TraineeRegistrationRepository,
    private val sectionTraineeRepository: SectionTraineeRepository,
    private val traineeAttendanceRepository: TraineeAttendanceRepository,
    private val traineeAbsenceRepository: TraineeAbsenceRepository,
    private val trainingRepository: TrainingRepository,
    private val sessionRepository: SessionRepository,
    private val notificationRepository: NotificationRepository
) {

    /**
     * In this class it is called only at the end of endSynchronisation, so a chain that fails
     * earlier leaves the previous date in place.
     */
    fun updateSynchroDate() {
        userPreferenceManager.lastSynchro = Calendar.getInstance().time
    }

    /**
     * Nothing runs until subscription. The base step must finish first because the data steps read
     * trainees it stores and rely on its uuid check. doOnError only logs, so the error still
     * reaches the subscriber.
     */
    fun speedSynchronisation(firstSynchro: Boolean = false): Completable {
        return synchronisationBaseRx()
            .andThen(synchronisationData())
            .andThen(endSynchronisation())
            .doOnError { Timber.e(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Runs last so notifications are built from the sections and attendances just stored. An
     * exception thrown inside create becomes onError, and then the sync date is not written.
     */
    private fun endSynchronisation(): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" endSynchronisation S ${Thread.currentThread().name}")
            updateNotificationFromData()
            updateSynchroDate()
            Timber.tag("synchro").i(" endSynchronisation F")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * load trainee on local
     */
    private fun synchronisationBaseRx(): Completable {
        // A TokenExpireException or API error thrown by synchronisationBase is turned into onError
        // by Completable.create, so the data steps never start.
        return Completable.create {
            Timber.tag("synchro").i(" synchronisationBase S ${Thread.currentThread().name}")
            synchronisationBase()
            Timber.tag("synchro").i(" synchronisationBase F")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }
    /**
     * defer builds the inner chain only at subscription, so the userTraineeUuid!! reads in
     * synchronisationTraineeRegistration and synchronisationAttendance happen after
     * synchronisationBase has checked the uuid, not when speedSynchronisation assembles the chain.
     */
    private fun synchronisationData(): Completable {
        // Sections come first: attendances take their times from them, and absences fill in only
        // the sections that the section sync did not store. The other two syncs run in parallel,
        // each on its own io thread; the first error fails the merge and disposes the other.
        return Completable.defer { synchronisationSection().andThen(Completable.mergeArray(
            synchronisationTraineeRegistration(),
            synchronisationAttendance()
        )).andThen(synchronisationTraineeAbs()) }.subscribeOn(Schedulers.io())
    }

    /**
     * Runs only after every local registration chunk has been diffed; it passes null and the
     * current time in epoch milliseconds.
     */
    private fun getTraineeRegistrations() : Completable {
        return Completable.create {
            Timber.tag("synchro").i(" traineeRegistrations S ${Thread.currentThread().name}")
            traineeRegistrationRepository.getTraineeRegistrations(null, Calendar.getInstance().time.time)
            Timber.tag("synchro").i(" traineeRegistrations F ")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The Single emits the list of chunks, flatMapIterable emits each chunk, and
     * flatMapCompletable subscribes one diff per chunk, each on io, so chunks may be diffed
     * concurrently. The fetch runs once all diffs complete, including when there are no chunks.
     */
    private fun synchronisationTraineeRegistration(): Completable {
        return getAllTraineeRegistrationChunkedRx(userPreferenceManager.userTraineeUuid!!)
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { diffTraineeRegistrations(it) }
            .andThen(getTraineeRegistrations())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Diffs one chunk; a repository exception fails the whole registration branch and, through the
     * merge, the attendance branch.
     */
    private fun diffTraineeRegistrations(traineeAttendances: List<TraineeRegistration>): Completable {
        return Completable.create {
            traineeRegistrationRepository.diffTraineeRegistrations(traineeAttendances)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Any repository exception here fails the data stage before registrations, attendances or
     * absences are touched.
     */
    private fun synchronisationSection(): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" synchronisationSection S ${Thread.currentThread().name}")
            sectionTraineeRepository.getSections(null, Calendar.getInstance().time.time)
            Timber.tag("synchro").i(" synchronisationSection F")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Asks the repository for the trainee's attendances in chunks of 50; an exception thrown here
     * becomes onError of the Single.
     */
    private fun getAllTraineeAttendanceChunkedRx(traineeUuid: String): Single<List<List<TraineeAttendance>>> {
        return Single.create<List<List<TraineeAttendance>>> {
            Timber.tag("synchro").i(" getAllByTraineeUUidChunkedRx S ${Thread.currentThread().name}")
            it.onSuccess(traineeAttendanceRepository.getAllByTraineeUUidChunked(traineeUuid, 50))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same chunking as for attendances, with chunks of 50, applied to registrations.
     */
    private fun getAllTraineeRegistrationChunkedRx(traineeUuid: String): Single<List<List<TraineeRegistration>>> {
        return Single.create<List<List<TraineeRegistration>>> {
            Timber.tag("synchro").i(" getAllByTraineeUUidChunkedRx S ${Thread.currentThread().name}")
            it.onSuccess(traineeRegistrationRepository.getAllByTraineeUUidChunked(traineeUuid, 50))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Handles one chunk; called once per chunk by synchronisationAttendance.
     */
    private fun diffTraineeAttendanceByAppTraineeRx(list: List<TraineeAttendance>): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" diffTraineeAttendanceByAppTraineeRx S ${Thread.currentThread().name}")

            traineeAttendanceRepository.diffTraineeAttendanceByAppTrainee(list)

            Timber.tag("synchro").i(" diffTraineeAttendanceByAppTraineeRx F ")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Order matters: local chunks are diffed, duplicates removed, then attendances fetched, and
     * only then are missing signatures downloaded, so newly stored rows are included. The uuid and
     * the signature step's argument are read when this method is called, which happens inside the
     * defer in synchronisationData.
     */
    private fun synchronisationAttendance(): Completable {
        return getAllTraineeAttendanceChunkedRx(userPreferenceManager.userTraineeUuid!!)
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { diffTraineeAttendanceByAppTraineeRx(it) }
            .andThen(synchronisationDeleteDuplicationAttendance())
            .andThen(getTraineeAttendances())
            .andThen(synchroTraineeAttendanceSignatureRx(userPreferenceManager.userTraineeUuid!!))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The log line runs when the chain is assembled, not at subscription, so it records the
     * caller's thread. Each attendance is updated in its own io Completable; because those swallow
     * errors, one failed download does not fail the sync.
     */
    fun synchroTraineeAttendanceSignatureRx(traineeUuid: String): Completable {
        Timber.tag("synchro").i(" synchroTraineeAttendanceSignatureRx  ${Thread.currentThread().name}")
        return getAllTraineeAttendanceWithoutSignatureRx(traineeUuid)
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { updateTraineeAttendanceRx(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Downloads the signature image for one attendance and saves it on the row.
     */
    fun updateTraineeAttendanceRx(traineeAttendance: TraineeAttendance): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" updateTraineeAttendanceRx ${traineeAttendance.id} S ${Thread.currentThread().name}")
            // A missing URL is treated as a failure, so it goes through onErrorComplete below:
            // logged, reported, and skipped.
            if (traineeAttendance.signatureUrl == null){
                throw Exception("signatureUrl null")
            }
            // Mutates the passed object, then persists that same object.
            traineeAttendance.signByteArray = Util.downladBitmapSignature(traineeAttendance.signatureUrl!!)
            traineeAttendanceRepository.updateTraineeAttendance(traineeAttendance)
            Timber.tag("synchro").i(" updateTraineeAttendanceRx  ${traineeAttendance.id} F")
            it.onComplete()
        }.onErrorComplete { ex ->
            Timber.tag("synchro").e(" synchroSectionRx ${traineeAttendance.id} error")
            BugsnagTools.logErrorException(ex)
            true
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Supplies the attendances handled by synchroTraineeAttendanceSignatureRx.
     */
    fun getAllTraineeAttendanceWithoutSignatureRx(traineeUuid: String): Single<List<TraineeAttendance>> {
        return Single.create<List<TraineeAttendance>> {
            it.onSuccess(traineeAttendanceRepository.getAllWithoutSignatureBytraineeUuid(traineeUuid))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Emits each of the user's trainee ids and runs one cleanup per id, possibly concurrently on
     * io.
     */
    private fun synchronisationDeleteDuplicationAttendance(): Completable {
        return getUserTraineeIdRx()
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { cleanDuplicationAttendance(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Removes duplicate attendances for one trainee id; a -1 id from getUserTraineeIdRx is passed
     * through unchanged.
     */
    private fun cleanDuplicationAttendance(traineeId: Int): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" synchronisationDiffTrainee S ${Thread.currentThread().name}")
            traineeAttendanceRepository.cleanDuplicateAttendanceByTraineeId(traineeId)
            Timber.tag("synchro").i(" synchronisationDiffTrainee F ${Thread.currentThread().name}")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    // load user trainerr/trainee
    private fun synchronisationBase() {
        // This is the only uuid check before the API call; without it the !! reads in later steps
        // would throw NullPointerException.
        if(userPreferenceManager.userTraineeUuid == null) throw  TokenExpireException()
        getMe()
    }

    /**
     * Absences are fetched with isFullSynchro false, then diffed against the user's trainee ids,
     * then sections are loaded for the absences returned by getAllSectionNull; each step needs the
     * rows written by the one before.
     */
    fun synchronisationTraineeAbs(): Completable {
        return updateTraineeAbsRx(false)
            .andThen(synchronisationDiffTraineeAbs())
            .andThen(synchronisationCompleteSectionData())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Makes one section request per absence; when items is null nothing is stored. For each item,
     * training, session and section objects are all updated.
     */
    fun synchronisationCompleteSectionData(): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" synchronisationCompleteSectionData S ${Thread.currentThread().name}")

            // Here getAllSectionNull takes the user uuid; updateTraineeAbs calls it with trainee
            // ids instead.
            val absWithoutSection = traineeAbsenceRepository.getAllSectionNull(userPreferenceManager.userTraineeUuid!!)
            absWithoutSection.forEach {abs->
                sectionTraineeRepository.getSections(listOf(abs.sectionId)).items?.forEach{
                    trainingRepository.updateTrainingObject(it)
                    sessionRepository.updateSessionObject(it)
                    sectionTraineeRepository.updateSectionObject(it)
                }
            }
            Timber.tag("synchro").i(" synchronisationCompleteSectionData F ")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the attendance cleanup, the whole id list goes to a single diff call.
     */
    fun synchronisationDiffTraineeAbs(): Completable {
        return getUserTraineeIdRx()
            .flatMapCompletable { diffAbsences(it) }
            .subscribeOn(Schedulers.io())
    }

    fun diffAbsences(traineesId: List<Int>): Completable{
        return Completable.create {
            Timber.tag("synchro").i(" diffAbsences S ${Thread.currentThread().name}")
            traineeAbsenceRepository.diffAbsences(traineesId)
            Timber.tag("synchro").i(" diffAbsences F")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Has no subscribeOn, so the repository call runs on whichever thread subscribes.
     */
    fun getAllAbsChunked() : Single<List<List<Int>>>{
        return Single.create<List<List<Int>>> {
            Timber.tag("synchro").i(" getAllAbsChunked S ${Thread.currentThread().name}")
            it.onSuccess(traineeAbsenceRepository.getAllAbsChunked(userPreferenceManager.userTraineeUuid!!, 50))
        }
    }

    /**
     * The flag is passed straight to the repository; synchronisationTraineeAbs always passes
     * false.
     */
    fun updateTraineeAbsRx(isFullSynchro:Boolean):Completable{
        return Completable.create {
            traineeAbsenceRepository.getTraineeAbss(null, Calendar.getInstance().time.time, isFullSynchro)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Runs after the duplicate cleanup and before the signature step in synchronisationAttendance.
     */
    fun getTraineeAttendances(): Completable {
        return Completable.create {
            Timber.tag("synchro").i(" getTraineeAttendances S ${Thread.currentThread().name}")
            traineeAttendanceRepository.getTraineeAttendancesByAppTrainee(null, Calendar.getInstance().time.time)
            Timber.tag("synchro").i(" getTraineeAttendances F ${Thread.currentThread().name}")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A trainee without remoteId maps to -1, so the list has one entry per local trainee. Example:
     * remote ids 12, null, 30 give [12, -1, 30].
     */
    fun getUserTraineeId() : List<Int> {
        return traineeRepository.getAllByUserUuid(userPreferenceManager.userTraineeUuid!!)
            .map { it.remoteId ?: -1 }
    }

    /**
     * Same mapping as getUserTraineeId, wrapped in a Single on io so it can be chained.
     */
    fun getUserTraineeIdRx() : Single<List<Int>> {
        return Single.create<List<Int>> {
            Timber.tag("synchro").i(" getUserTraineeIdRx S ${Thread.currentThread().name}")
            it.onSuccess(traineeRepository.getAllByUserUuid(userPreferenceManager.userTraineeUuid!!)
                .map { trainee -> trainee.remoteId ?: -1 })
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Runs the same three absence steps as synchronisationTraineeAbs, but synchronously on the
     * caller's thread, with getAllSectionNull keyed by the given trainee ids.
     */
    fun updateTraineeAbs(traineesId: List<Int>, isFullSynchro:Boolean){
        traineeAbsenceRepository.getTraineeAbss(null, Calendar.getInstance().time.time, isFullSynchro)
        traineeAbsenceRepository.diffAbsences(traineesId)

        val absWithoutSection = traineeAbsenceRepository.getAllSectionNull(traineesId)
        absWithoutSection.forEach {abs->
            sectionTraineeRepository.getSections(listOf(abs.sectionId)).items?.forEach{
                trainingRepository.updateTrainingObject(it)
                sessionRepository.updateSessionObject(it)
                sectionTraineeRepository.updateSectionObject(it)
            }
        }
    }

    /**
     * Rebuilds notifications from stored data. For every upcoming section, day and slot that is
     * scheduled or ongoing, each matching attendance gets a day notification and, if the slot has
     * not ended, a signature reminder. Sections, days or slots that are null are skipped.
     */
    fun updateNotificationFromData() {
        // Deleting first, then re-adding for current slots, keeps repeated syncs from stacking
        // notifications.
        notificationRepository.deleteAllByDate(Calendar.getInstance().time)
        Timber.d("add updateNotification")
        val sections = sectionTraineeRepository.getAllNextSection(Calendar.getInstance().time)
        for (section in sections) {
            val days = section.planning?.days
            if (days != null) {
                for (day in days) {
                    val slots = day.slots
                    if (slots != null) {
                        for (slot in slots) {
                            if (slot.status == SectionStatusEnum.STATUS_SCHEDULED.value || slot.status == SectionStatusEnum.STATUS_ONGOING.value) {
                                // When no attendance matches section, day and sequence, the slot
                                // yields no notification.
                                val traineeAttendances =
                                    traineeAttendanceRepository.getAllByDayAndSequence(
                                        section.id,
                                        day.day_number,
                                        slot.sequence
                                    )
                                // day notification, from the slot start (or now if already started) to the slot end
                                val startAt: Calendar = Calendar.getInstance()
                                // The start is always one minute after the later of now and the
                                // slot start. Example: slot at 09:00, now 08:30 gives 09:01; now
                                // 09:20 gives 09:21.
                                if (Calendar.getInstance().time.compareTo(stringToDate(slot.start_at)) > 0) {
                                    startAt.add(Calendar.MINUTE, 1)
                                } else {
                                    startAt.time = stringToDate(slot.start_at)
                                    startAt.add(Calendar.MINUTE, 1)
                                }

                                val endAt: Calendar = Calendar.getInstance()
                                endAt.time = stringToDate(slot.end_at)
                                traineeAttendances.forEach {
                                    // The unique id combines type, user uuid and attendance remote
                                    // id, so the day notification and the signature reminder for
                                    // one attendance get different ids. A null uuid becomes an
                                    // empty string.
                                    notificationRepository.addNotificationAndAlarm(
                                        application.baseContext,
                                        Notification(
                                            0, NotificationEnum.TRAINEE_DAY_NOTIFICATION.value,
                                            NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                                            it.remoteId,
                                            userPreferenceManager.userTraineeUuid ?: "",
                                            startAt.time, endAt.time,
                                            application.getString(R.string.notification_trainee_day_title),
                                            application.getString(R.string.notification_trainee_day_content),
                                            application.getString(R.string.notification_trainee_day_content),
                                            Notification.uniqueNotificationUUID(
                                                NotificationEnum.TRAINEE_DAY_NOTIFICATION.valueInt,
                                                userPreferenceManager.userTraineeUuid ?: "",
                                                it.remoteId.toString()
                                            ),
                                            NotificationStatusEnum.STATUS_NOT_READ.value
                                        )
                                    )
                                }

                                // signature reminder, 15 minutes before the slot end
                                val startAtApply: Calendar = Calendar.getInstance()
                                val endAtApply: Calendar = Calendar.getInstance()
                                // Reminder only for slots not yet ended. Example: end 17:00 gives
                                // a window from 16:45 to 17:00; at 16:50 the start of 16:45 is
                                // already past.
                                if (Calendar.getInstance().time.compareTo(stringToDate(slot.end_at)) < 0) {

                                    startAtApply.time = stringToDate(slot.end_at)
                                    startAtApply.add(Calendar.MINUTE, -15)

                                    endAtApply.time = stringToDate(slot.end_at)

                                    traineeAttendances.forEach {
                                        notificationRepository.addNotificationAndAlarm(
                                            application.baseContext,
                                            Notification(
                                                0, NotificationEnum.TRAINEE_SIGNATURE.value,
                                                NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                                                it.remoteId,
                                                userPreferenceManager.userTraineeUuid ?: "",
                                                startAtApply.time, endAtApply.time,
                                                application.getString(R.string.notification_trainee_day_title),
                                                application.getString(R.string.notification_text_remaining_signature),
                                                application.getString(R.string.notification_text_remaining_signature),
                                                Notification.uniqueNotificationUUID(
                                                    NotificationEnum.TRAINEE_SIGNATURE.valueInt,
                                                    userPreferenceManager.userTraineeUuid ?: "",
                                                    it.remoteId.toString()
                                                ),
                                                NotificationStatusEnum.STATUS_NOT_READ.value
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Blocking call on the current thread, which is io when reached through synchronisationBaseRx.
     * On success with a body, trainees are stored for the user uuid before organisations. A failed
     * response or an empty body throws the error built by ApiErrorManager, which fails the whole
     * synchronisation.
     */
    private fun getMe() {
        apiService.getMe().execute().let {
            if (it.isSuccessful && it.body() != null) {
                val trainees = it.body()!!
                traineeRepository.updateTrainees(
                    trainees.trainees!!,
                    userPreferenceManager.userTraineeUuid!!
                )
                traineeOrganisationRepository.updateOrganisations(trainees.organizations)
            } else {
                throw ApiErrorManager.initFromResponse(it, "getMe")
            }
        }
    }
}
