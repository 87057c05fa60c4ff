/*
 * Holds the state behind the screen for one training day and turns repository data into values the
 * screen can show: the day, its section and training, the trainers and trainees with their
 * attendances, and the current slot. initData must run first because almost every other method
 * dereferences staticDay or staticSection with !!. The screen then observes the LiveData sources
 * that initData assigns and passes each emission to updateDayDataRx, updateTrainerAttendanceRx or
 * updateTraineeAttendanceRx, which rebuild the cached fields and post READY statuses. Every
 * Completable or Single runs its body on Schedulers.io(), which is why statuses are set with
 * postValue rather than setValue.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.DayRepository
import fr.dallavan.bienvenueformation.data.RemoteSignatureRepository
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.PlanningDay
import fr.dallavan.bienvenueformation.model.data.PlanningSlot
import fr.dallavan.bienvenueformation.model.data.RemoteSignature
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TraineeAttendanceAndTrainee
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum.ATTENDANCE_PRESENT
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum.STATUS_CLOSED
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum.STATUS_ONGOING
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum.STATUS_SCHEDULED
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum.ATTENDANCE_SIGNATURE_ABSENT
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED
import fr.dallavan.bienvenueformation.model.mapper.AttendanceIU
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.ListStatus.LOADING
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.ListStatus.READY
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDay.AFTERNOON_NOT_START
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDay.AFTERNOON_START
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDay.DAY_CLOSE
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDay.MORNING_NOT_START
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDay.MORNING_START
import fr.dallavan.bienvenueformation.ui.day.ParticipantsAdapter.HeaderTrainee
import fr.dallavan.bienvenueformation.ui.day.ParticipantsAdapter.HeaderTrainer
import fr.dallavan.bienvenueformation.ui.emarger.EmargerActivity
import fr.dallavan.bienvenueformation.ui.emarger.EmargerViewModel.Companion.EmargMode
import fr.dallavan.bienvenueformation.utils.containWithoutAccent
import fr.dallavan.bienvenueformation.utils.stringToDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The repositories are injected, and all cached day state lives in mutable public fields that the
 * methods below read and overwrite, so their values depend on which update last ran.
 */
class DayViewModel @Inject constructor(private val updateDataTrainerManager: UpdateDataTrainerManager,
                                                private val traineeAttendanceRepository: TraineeAttendanceRepository,
                                                private val trainerAttendanceRepository: TrainerAttendanceRepository,
                                                private val sectionRepository: SectionRepository,
                                                private val trainingRepository: TrainingRepository,
                                                private val dayRepository: DayRepository,
                                                private val trainerRepository: TrainerRepository,
                                                private val remoteSignatureRepository: RemoteSignatureRepository
) : ViewModel() {

    /**
     * Starts at LOADING; checkDayStatus replaces it with the slot-based status and posts only when
     * the value actually changes.
     */
    var dayStatus = MutableLiveData(StatusDay.LOADING)
    /**
     * Turns READY only at the end of updateDayData, after the section and training have both been
     * found.
     */
    var dayDataStatus = MutableLiveData(StatusDataDay.LOADING)
    /**
     * Reset to LOADING by initData and set to READY once updateTrainerAttendance has rebuilt
     * staticTrainers.
     */
    var listAttendanceStatusTrainer = MutableLiveData(ListStatus.LOADING)
    /**
     * Reset to LOADING by initData and set to READY once updateTraineeAttendance has rebuilt
     * staticTrainees and the meal counts.
     */
    var listAttendanceStatusTrainee = MutableLiveData(ListStatus.LOADING)
    var loadingDataStatus = MutableLiveData(false)
    /**
     * Overwritten by startEmarger with the mode it launches, so it holds the mode of the last
     * signing screen opened.
     */
    var emargerMode = EmargMode.EMARGER

    var staticDay: Day? = null
    var staticSection: Section? = null
    var staticCurrentDateRange : String? = null
    var staticTraining: Training? = null
    /**
     * Meal counts are computed for staticCurrentSequence, so they follow whichever slot was
     * current at the last trainee update.
     */
    var staticMealIncluded : Int? = null
    var staticMealIncludedPresent : Int? = null
    var staticTrainers : List<TrainerWithAttendances> = listOf()
    var staticTrainees : List<TraineeWithAttendances> = listOf()
    /**
     * Slot sequence used by the counts, filters and signing launch; 0 is the morning and 1 the
     * afternoon slot. It stays -1 until initData sets it, and checkDayStatus resets it to the
     * default slot.
     */
    var staticCurrentSequence = -1
    /**
     * Posted true while getParticipant runs with a non-empty search string and false otherwise.
     */
    var searchLiveData = MutableLiveData(false)


    /**
     * True only when dayRepository.getLast returns a day with the same id; a null result leaves it
     * false.
     */
    var isLastDaySection = false
    /**
     * These sources stay null until initData assigns them; the screen is expected to observe them
     * afterwards.
     */
    var dayLiveData: LiveData<Day>? = null
    var traineeAttendancesLiveData: LiveData<List<TraineeAttendance>>? = null
    var trainerAttendancesLiveData: LiveData<List<TrainerAttendance>>? = null
    var remoteSignatureLiveData: LiveData<List<RemoteSignature>>? = null

    /**
     * Synchronises every piece of data for the current section; staticSection must already be set
     * by initData, or the !! throws.
     */
    fun synchroDay(): Completable {
        return updateDataTrainerManager.synchronisationAllDataSection(staticSection!!.id, true)
    }

    /**
     * Groups the raw trainer attendances by trainer through getTrainers, then marks the trainer
     * list ready.
     */
    private fun updateTrainerAttendance(newTrainerAttendanceList: List<TrainerAttendance>) {
        staticTrainers = getTrainers(newTrainerAttendanceList)
        listAttendanceStatusTrainer.postValue(READY)
    }

    /**
     * Wrapping the update in an io Completable keeps getTrainers' repository lookups off the main
     * thread.
     */
    fun updateTrainerAttendanceRx(newTrainerAttendanceList: List<TrainerAttendance>): Completable {
        return Completable.create { ob ->
            updateTrainerAttendance(newTrainerAttendanceList)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * staticDay must be non-null; both meal counts are fetched for the day's section, day number
     * and the current slot sequence.
     */
    private fun updateTraineeAttendance(newTraineeAttendances: List<TraineeAttendance>) {
        staticTrainees = traineeAttendanceRepository.transformTraineeAttendanceData(newTraineeAttendances)
        staticMealIncluded = traineeAttendanceRepository.getCountMealIncluded(staticDay!!.sectionId, staticDay!!.dayNumber, staticCurrentSequence)
        staticMealIncludedPresent = traineeAttendanceRepository.getCountMealIncludedPresent(staticDay!!.sectionId, staticDay!!.dayNumber, staticCurrentSequence)
        listAttendanceStatusTrainee.postValue(READY)
    }

    fun updateTraineeAttendanceRx(newTraineeAttendanceList: List<TraineeAttendance>): Completable {
        return Completable.create { ob ->
            updateTraineeAttendance(newTraineeAttendanceList)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing unless dayLiveData exists and already holds a value. The day, section and
     * training are refreshed from the repositories, and the status is recomputed before the null
     * check.
     */
    private fun updateDayData() {
        dayLiveData?.run {
            value?.run {
                staticDay = this
                staticSection = sectionRepository.getSection(this.sectionId)
                staticTraining = trainingRepository.getById(this.trainingId)
                // find last day of the section
                val lastDay : Day? = dayRepository.getLast(this.sectionId)

                // Compares ids, so an unrelated day object with the same id still counts as the
                // last day.
                isLastDaySection = lastDay?.id == staticDay!!.id
                checkDayStatus()

                // Throwing here skips the date range and the READY post; inside a
                // Completable.create body the exception reaches subscribers as an error.
                if (staticSection == null || staticTraining==null){
                    throw Exception("updateDayData error")
                }
                updateDateRangeValue()
                dayDataStatus.postValue(StatusDataDay.READY)
            }
        }
    }

    /**
     * Runs updateDayData on the io scheduler, so the repository reads never block the caller.
     */
    fun updateDayDataRx(): Completable {
        return Completable.create { ob ->
            updateDayData()
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Counts trainees whose attendance for the current slot is still EXPECTED; a trainee with no
     * attendance for that slot is not counted.
     */
    fun getNbAbs(): Int {
        return staticTrainees.count{ trainee ->
            isExpected(trainee.attendances.firstOrNull { it.sequence == staticCurrentSequence })
        }
    }

    /**
     * Reset to an empty string first, so a day missing from the planning shows no range. Example:
     * slots 09:00–12:30 and 13:30–17:00 give "09:00 - 17:00".
     */
    private fun updateDateRangeValue(){
        staticCurrentDateRange = ""
        findCurrentPlanningDay()?.run {
            staticCurrentDateRange = calcDateRange(this)
        }
    }

    /**
     * The order matters: day, then section, then sequence, because findDefaultSlot needs both the
     * day and the section's planning. A day id that the repository cannot find makes staticDay!!
     * throw, which turns the Completable into an error.
     */
    fun initData(dayId: Int): Completable {

        return Completable.create { ob ->
            // Init all liveData
            listAttendanceStatusTrainee.postValue(LOADING)
            listAttendanceStatusTrainer.postValue(LOADING)
            dayStatus.postValue(StatusDay.LOADING)
            dayDataStatus.postValue(StatusDataDay.LOADING)

            // Init data
            staticDay = dayRepository.getById(dayId)
            staticSection = sectionRepository.getById(staticDay!!.sectionId)
            staticCurrentSequence = findDefaultSlot().sequence

            dayLiveData = dayRepository.getFormIdLiveData(dayId)
            trainerAttendancesLiveData = trainerAttendanceRepository.getAttendancesForDay(staticDay!!.dayNumber, staticDay!!.sectionId)
            traineeAttendancesLiveData = traineeAttendanceRepository.getForDayLive(staticDay!!.dayNumber, staticDay!!.sectionId)
            // The repository result is cast to the expected LiveData type; a result of another
            // type would throw ClassCastException here.
            remoteSignatureLiveData = remoteSignatureRepository.getFormSection(staticSection!!.id) as LiveData<List<RemoteSignature>>?

            // Init dynamic data
            updateDayData()
            updateDateRangeValue()
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    // Today, or a past day within the section period
    fun canOpenDay(): Boolean {
        // True when the day is today, or when now lies strictly between the section's start and
        // end and the day's date is earlier than now. Example: a section running from the 1st to
        // the 10th, checked on the 5th, allows the day of the 3rd but not the 7th. A null day or
        // date throws.
        val currentDate = Calendar.getInstance().time
        return DateUtils.isToday(staticDay?.date!!.time)
                || (currentDate.before(staticSection?.endAt) && currentDate.after(staticSection?.startAt)
                && (staticDay?.date ?: Date()) < currentDate)
    }

    /**
     * A missing attendance counts as not expected.
     */
    private fun isExpected(traineeAttendance: TraineeAttendance?): Boolean{
        return traineeAttendance != null && traineeAttendance.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value
    }

    /**
     * Update current day status if it changed
     */
    private fun checkDayStatus() {
        // Besides posting a changed status, this moves staticCurrentSequence back to the default
        // slot, so a status refresh also resets the selected slot.
        Timber.tag("debug").i("update day status")

        val newDayStatus = getCurrentDayStatus()
        staticCurrentSequence = findDefaultSlot().sequence

        if (dayStatus.value != newDayStatus) {
            dayStatus.postValue(newDayStatus)
        }
    }

    /**
     * For a scheduled section, only the next open slot matters: sequence 0 gives
     * MORNING_NOT_START, 1 gives AFTERNOON_NOT_START, anything else or null gives DAY_CLOSE.
     * Otherwise an open slot wins (0 → MORNING_START, 1 → AFTERNOON_START), then the next open
     * slot, then DAY_CLOSE. Example: an ongoing section with no open slot and a next slot of
     * sequence 1 gives AFTERNOON_NOT_START.
     */
    private fun getCurrentDayStatus(): StatusDay {
        val nextOpenSlot = findNextOpenSlot()
        val currentOpenSlot = findCurrentOpenSlot()

        return if (staticSection!!.status == SectionStatusEnum.STATUS_SCHEDULED.value) {
            when (nextOpenSlot?.sequence) {
                0 -> MORNING_NOT_START
                1 -> AFTERNOON_NOT_START
                else -> DAY_CLOSE
            }
        } else {
            currentOpenSlot?.run {
                when (this.sequence) {
                    0 -> MORNING_START
                    1 -> AFTERNOON_START
                    else -> DAY_CLOSE
                }
            } ?: nextOpenSlot?.run {
                when (this.sequence) {
                    0 -> MORNING_NOT_START
                    1 -> AFTERNOON_NOT_START
                    else -> DAY_CLOSE
                }
            } ?: DAY_CLOSE
        }
    }

    /**
     * Groups attendances by trainerId. The first attendance for a trainer loads the trainer and
     * creates the entry, and later ones are appended. A trainer the repository cannot find is left
     * out, and the result follows HashMap order, not input order.
     */
    private fun getTrainers(trainerAttendanceList: List<TrainerAttendance>): List<TrainerWithAttendances> {
        val trainers: MutableMap<Int, TrainerWithAttendances> = HashMap()

        for (attendance in trainerAttendanceList)
        {
            if (trainers.containsKey(attendance.trainerId))
                trainers[attendance.trainerId]!!.addAttendance(attendance)
            else
            {
                val trainer = trainerRepository.getTrainer(attendance.trainerId)
                trainer?.run {
                    trainers[attendance.trainerId] = TrainerWithAttendances(this, attendance)
                }
            }
        }

        return ArrayList(trainers.values)

    }

    /**
     * Like the finders below, this throws if the planning has no day matching the current day
     * number or that day has no slots. The slots are copied into a mutable list before being
     * passed to the repository.
     */
    fun findNextOpenSlot(): PlanningSlot? {
        return sectionRepository.findNextOpenSlot(findCurrentPlanningDay()!!.slots!!.toMutableList())
    }

    /**
     * Matches the planning day on day_number against the day's dayNumber; returns null if none
     * matches.
     */
    fun findCurrentPlanningDay(): PlanningDay? {
        return staticSection!!.planning!!.days!!
            .firstOrNull{it.day_number == staticDay!!.dayNumber}
    }

    /**
     * Returns the slot with the given sequence, or null if the day has no such slot.
     */
    fun findCurrentSlot(currentSequence: Int): PlanningSlot? {
        return findCurrentPlanningDay()!!.slots!!.firstOrNull { it.sequence == currentSequence }
    }

    fun findCurrentOpenSlot(): PlanningSlot? {
        return sectionRepository.findCurrentOpenSlot(findCurrentPlanningDay()!!.slots!!.toMutableList())
    }

    fun findDefaultSlot(): PlanningSlot {
        return sectionRepository.findDefaultSlot(findCurrentPlanningDay()!!.slots!!.toMutableList())
    }

    /**
     * Persists the edited attendance-and-trainee pair through the repository on the io scheduler.
     */
    fun updateTraineeAttendance(traineeAttendanceAndTrainee: TraineeAttendanceAndTrainee): Completable{
        return Completable.create { ob ->
            traineeAttendanceRepository.updateTraineeAttendance(traineeAttendanceAndTrainee)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Sets both the attendance status and the signature status to absent, using the remote
     * attendance id.
     */
    fun confirmAbsentTrainee(at: TraineeAttendanceAndTrainee): Completable {
        return Completable.create { ob ->
            traineeAttendanceRepository.updateTraineeAttendanceStatus(
                at.traineeAttendanceRemoteId,
                AttendanceStatusEnum.ATTENDANCE_ABSENT.value,
                SignatureStatusEnum.ATTENDANCE_SIGNATURE_ABSENT.value)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())

    }

    /**
     * Like canOpenDay but without the past-day condition, so any day inside the section period
     * qualifies while the section runs.
     */
    fun isAvalableClose(day : Day): Boolean {
        val currentDate = Calendar.getInstance().time
        return DateUtils.isToday(day.date!!.time)
                || (currentDate.before(staticSection?.endAt) && currentDate.after(staticSection?.startAt))}

    /**
     * Builds the flat list for ParticipantsAdapter: an optional trainer header followed by
     * trainers, then a trainee header followed by trainees. Names match without accents. Example:
     * a search for "mar" matching two trainees gives [HeaderTrainee(morning, afternoon, 2, false),
     * trainee1, trainee2] with no trainer part.
     */
    fun getParticipant(searchString : String) : ArrayList<Any> {
        val participants = ArrayList<Any>()

        var filterTrainers = staticTrainers.filter {
            it.firstname.containWithoutAccent(searchString) || it.lastname.containWithoutAccent(searchString)
        }
        val filterTrainee = staticTrainees.filter {
            it.firstname.containWithoutAccent(searchString) || it.lastname.containWithoutAccent(searchString)
        }

        val listTitles =  listOf<Int>()
        val listTitle = listOf<Int>()

        Timber.tag("debug").i("setUpListAdapter $listTitle, $listTitles")
        if (searchString.isNotEmpty())
        {
            searchLiveData.postValue(true)
            // trainers are hidden while searching
            filterTrainers = listOf()
        }
        else {
            searchLiveData.postValue(false)
        }

        // getRangeMorning throws when no planning day matches, while the afternoon lookup returns
        // null.
        val rangeMorning = getRangeMorning()
        val rangeAfternoon = getRandAfternoon()

        if (filterTrainers.isNotEmpty()) {
            participants.add(HeaderTrainer(rangeMorning, rangeAfternoon, filterTrainers.size))
        }
        participants.addAll(filterTrainers)

        // The header is added only when at least one trainee matches, so an empty result produces
        // an empty list.
        val headerTrainee = HeaderTrainee(rangeMorning, rangeAfternoon, filterTrainee.size, false)
        if (filterTrainee.isNotEmpty()) {
            participants.add(headerTrainee)
            participants.addAll(filterTrainee)
        }
        return participants
    }

    /**
     * Formats a slot's start and end as 24-hour hours, e.g. "08:30 - 12:00".
     */
    private fun calcDateRangeSlot(planningSlot: PlanningSlot): String {
        val hourStart = DateFormat.format("HH:mm", stringToDate(planningSlot.start_at)).toString().uppercase(Locale.ROOT)
        val hourEnd = DateFormat.format("HH:mm", stringToDate(planningSlot.end_at)).toString().uppercase(Locale.ROOT)
        return "$hourStart - $hourEnd"
    }

    /**
     * Takes the start of the first slot and the end of the last, so it relies on the slots being
     * stored in time order; an empty slot list throws on first().
     */
    private fun calcDateRange(planningDay: PlanningDay): String {
        val firstSlot = planningDay.slots?.first()
        val lastSlot = planningDay.slots?.last()
        val hourStart = DateFormat.format("HH:mm", stringToDate(firstSlot?.start_at)).toString().uppercase(Locale.ROOT)
        val hourEnd = DateFormat.format("HH:mm", stringToDate(lastSlot?.end_at)).toString().uppercase(Locale.ROOT)
        return "$hourStart - $hourEnd"
    }

    /**
     * Sequence 0 is treated as the morning slot; a day without one returns null.
     */
    fun getRangeMorning(): String? {
        return findCurrentPlanningDay()!!.slots!!.find {it.sequence == 0 }?.let {
            calcDateRangeSlot(it)
        }
    }
    /**
     * Sequence 1 is treated as the afternoon slot; unlike the morning lookup, a missing planning
     * day returns null here instead of throwing.
     */
    fun getRandAfternoon(): String? {
        return findCurrentPlanningDay()?.slots?.find {it.sequence == 1 }?.let {
            calcDateRangeSlot(it)
        }
    }

    /**
     * Récupére les variables utilisées et appel l'activité Emargement.
     * Les résultats attendue avec un resultLauncher
     */
    fun startEmarger(context: Context, mode: EmargMode, resultLauncher: ActivityResultLauncher<Intent>) {
        emargerMode = mode
        // Nothing is launched before initData has set the day; the signing screen receives the
        // current slot sequence with the day, section and session ids.
        if (staticDay != null) {
            EmargerActivity.startEmargerActivity(context, resultLauncher, staticDay!!.dayNumber, staticCurrentSequence, staticDay!!.sectionId, staticDay!!.sessionId, mode)
        }
    }


    /**
     * Emits one row per cached trainee, carrying the morning (sequence 0) and afternoon (sequence
     * 1) statuses; a status is null where the trainee has no attendance for that slot.
     */
    fun getAttendanceUIRX() : Single<List<AttendanceIU>> {
            return Single.create<List<AttendanceIU>> { emitter: SingleEmitter<List<AttendanceIU>> ->
                val listAttendance = ArrayList<AttendanceIU>()
                staticTrainees.forEach { trainee ->
                    listAttendance.add(AttendanceIU(trainee.firstname, trainee.lastname, trainee.id,null,
                        trainee.attendances.firstOrNull{ it.sequence == 0 }?.status,
                        trainee.attendances.firstOrNull{ it.sequence == 1 }?.status))
                }
                emitter.onSuccess(listAttendance)
            }.subscribeOn(Schedulers.io())

    }

    /**
     * Uses each trainee's first attendance for the given sequence; trainees without one are not
     * counted.
     */
    fun getNbByStatusAndSeance(sequence: Int, status: String) : Int {
        return staticTrainees.count { trainee ->
            trainee.attendances.firstOrNull { it.sequence == sequence }?.status == status
        }
    }

    /**
     * Counts each trainee once if either the morning or the afternoon status matches. Example: a
     * trainee absent in both slots adds 1, not 2.
     */
    fun getNbByStatus(status: String) : Int {
        return staticTrainees.count { trainee ->
            trainee.attendances.firstOrNull { it.sequence == 0 }?.status == status
                    || trainee.attendances.firstOrNull { it.sequence == 1 }?.status == status
        }
    }

    /**
     * Counts trainees who have at least one attendance for the sequence, whatever its status.
     */
    fun getNbBySequence(sequence: Int) : Int {
        return staticTrainees.count { trainee ->
            trainee.attendances.any { it.sequence == sequence }
        }
    }

    /**
     * Returns false when nobody is absent. Otherwise it sums present trainees and trainees with an
     * attendance over every slot of the day, and asks for a comment when the ratio is below 0.7.
     * Example: 6 and 7 present out of 10 per slot give 13/20 = 0.65, so true. If the divider is
     * zero, the division gives NaN or Infinity and the result is false.
     */
    fun isNeedComment(): Boolean {
        return if (getNbByStatus(AttendanceStatusEnum.ATTENDANCE_ABSENT.value) == 0 ) false
        else {
            var count = 0.0
            var divider = 0.0

            findCurrentPlanningDay()?.slots?.forEach {
                count += getNbByStatusAndSeance(it.sequence, AttendanceStatusEnum.ATTENDANCE_PRESENT.value)
                divider += getNbBySequence(it.sequence)
            }
            count / divider < 0.7
        }
    }

    /**
     * Asks for remote signature for just this attendance's remote id; a null attendance throws
     * inside create and surfaces as an error.
     */
    fun sendEmailSignature(currentTraineeAttendance: TraineeAttendance?): Completable {
        return Completable.create { ob ->
            currentTraineeAttendance?.also { ta ->
                sectionRepository.sendRemoteSignatures(staticSection!!.id, listOf(ta.remoteId))
                ob.onComplete()
            } ?: throw Exception("TraineeAttendance null")
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Changes only the attendance status, leaving the signature status as the repository's
     * default; a null attendance is reported through onError.
     */
    fun confirmAbsTrainee(currentTraineeAttendance: TraineeAttendance?): Completable {
        return Completable.create { ob ->
            currentTraineeAttendance?.also { ta ->
                traineeAttendanceRepository.updateTraineeAttendanceStatus(ta.remoteId,
                    AttendanceStatusEnum.ATTENDANCE_ABSENT.value)
                ob.onComplete()
            } ?: ob.onError(Exception("TraineeAttendance null"))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Passes the attendance straight through, including null; what happens then is up to the
     * repository.
     */
    fun delSignature(currentTraineeAttendance: TraineeAttendance?) : Completable {
        return Completable.create { ob ->
            traineeAttendanceRepository.deleteSignature(currentTraineeAttendance)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The list holds trainee remote ids. Only attendances for the current day and slot of selected
     * trainees become present with a missing signature; everyone else is left unchanged.
     */
    fun changeStatusSelectedTrainee(listSelectedTrainee: List<Int>): Completable {
        return Completable.create { ob ->
            staticTrainees.forEach { trainee ->
                // Update status
                trainee.attendances.filter {
                    it.day == staticDay?.dayNumber && it.sequence == staticCurrentSequence
                }.forEach {
                    if (listSelectedTrainee.contains(it.traineeRemoteId)) {
                        traineeAttendanceRepository.updateTraineeAttendanceStatus(
                            it.remoteId, ATTENDANCE_PRESENT.value ,ATTENDANCE_SIGNATURE_MISSING.value
                        )
                    }
                }
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Update the gaps with two queries, one for the API side,
     * and one for the local side which stores the current delay
     */
    fun addGapsToTraineeAttendance(traineeAttendanceId: Int, arrivalLateness: Int): Completable {
        // The remote patch runs first; if it throws, the local delay is not stored.
        return CompletableError.create { ob ->
            sectionRepository.patchTraineeAttendanceGaps(traineeAttendanceId, arrivalLateness)
            sectionRepository.setLocalCurrentDelay(traineeAttendanceId, arrivalLateness)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Get the current delay from the local side
     */
    fun getCurrentDelay(traineeAttendanceId: Int): Single<Int> {
        // Reads the delay stored locally by addGapsToTraineeAttendance.
        return Single.create { emitter: SingleEmitter<Int> ->
            emitter.onSuccess(sectionRepository.getLocalCurrentDelay(traineeAttendanceId))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Opens the slot locally, then recomputes the status, which also moves staticCurrentSequence
     * to the default slot.
     */
    fun startSlot(): Completable {
        return Completable.create { ob ->
            sectionRepository.openLocalSlotDay(staticDay!!, staticSection!!)
            checkDayStatus()
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Unlike startSlot, a missing day or section is reported through onError. A missing planning
     * day or no open slot still throws through the !! operators.
     */
    fun closeSlot(): Completable {
        return Completable.create { ob ->
            if (staticDay != null && staticSection != null) {
                val slots = staticSection!!.planning?.days?.firstOrNull { it.day_number == staticDay!!.dayNumber }?.slots
                val currentOpenSlot = sectionRepository.findCurrentOpenSlot(slots!!)
                sectionRepository.closeSlotDay(staticDay!!, staticSection!!, currentOpenSlot!!)
                checkDayStatus()
                ob.onComplete()
            } else {
                ob.onError(Exception("staticDay or staticSection null"))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A remote id with no local row throws on !!, so the Single fails instead of emitting.
     */
    fun getTraineeAttendanceFromData(traineeAttendanceRemoteId: Int): Single<TraineeAttendance> {
        return Single.create { ob ->
            val traineeAttendanceData = traineeAttendanceRepository.getByRemoteId(traineeAttendanceRemoteId)
            ob.onSuccess(traineeAttendanceData!!)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Keys are section status + attendance status + signature status values concatenated as
     * strings, and the values are the menu item ids to show for a trainee. A combination not
     * listed has no entry.
     */
    var menuTraineeStates : Map<String, List<Int>> = mapOf(
        STATUS_SCHEDULED.value + AttendanceStatusEnum.ATTENDANCE_EXPECTED.value + ATTENDANCE_SIGNATURE_MISSING.value to listOf(R.id.comment_trainee, R.id.edit_trainee),
        STATUS_SCHEDULED.value + AttendanceStatusEnum.ATTENDANCE_REPLACED.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee, R.id.edit_trainee),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_EXPECTED.value + ATTENDANCE_SIGNATURE_MISSING.value to listOf(R.id.sign_trainee, R.id.mail_trainee, R.id.edit_trainee, R.id.replace_trainee, R.id.comment_trainee),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_MISSING.value to listOf(R.id.sign_trainee, R.id.mail_trainee, R.id.edit_trainee, R.id.abs_trainee, R.id.comment_trainee, R.id.add_gaps),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_PRESENTED.value to listOf(R.id.re_sign_trainee, R.id.abs_trainee, R.id.edit_trainee, R.id.comment_trainee, R.id.add_gaps),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_ABSENT.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.sign_trainee, R.id.mail_trainee, R.id.edit_trainee, R.id.comment_trainee),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_REPLACED.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_EXPECTED.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee, R.id.edit_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_MISSING.value to listOf(R.id.comment_trainee, R.id.edit_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_PRESENTED.value to listOf(R.id.comment_trainee, R.id.edit_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_ABSENT.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee, R.id.edit_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_REPLACED.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee, R.id.edit_trainee),
    )

    /**
     * Trainer keys omit the signature status, and only an ongoing section has entries.
     */
    var menuTrainerStates : Map<String, List<Int>> = mapOf(
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_EXPECTED.value to listOf(R.id.sign_trainer),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value to listOf(R.id.re_sign_trainer),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_ABSENT.value to listOf(R.id.sign_trainer),
        )

    /**
     * Recap variant of the trainee menu: a scheduled section has no entries, only a present and
     * signed trainee gets del_sign, and a closed section offers only comments.
     */
    var menuTraineeStatesRecap : Map<String, List<Int>> = mapOf(
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_EXPECTED.value + ATTENDANCE_SIGNATURE_MISSING.value to listOf(R.id.sign_trainee, R.id.mail_trainee, R.id.comment_trainee),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_MISSING.value to listOf(R.id.sign_trainee, R.id.mail_trainee, R.id.abs_trainee, R.id.comment_trainee),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_PRESENTED.value to listOf( R.id.re_sign_trainee, R.id.abs_trainee, R.id.del_sign, R.id.comment_trainee),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_ABSENT.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf( R.id.sign_trainee, R.id.mail_trainee, R.id.comment_trainee),
        STATUS_ONGOING.value + AttendanceStatusEnum.ATTENDANCE_REPLACED.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_EXPECTED.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_MISSING.value to listOf(R.id.comment_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_PRESENT.value + ATTENDANCE_SIGNATURE_PRESENTED.value to listOf(R.id.comment_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_ABSENT.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee),
        STATUS_CLOSED.value + AttendanceStatusEnum.ATTENDANCE_REPLACED.value + ATTENDANCE_SIGNATURE_ABSENT.value to listOf(R.id.comment_trainee),
    )

    companion object {
        // The START/NOT_START pairs tell whether the morning or afternoon slot is open or only
        // upcoming; getCurrentDayStatus chooses among them.
        enum class StatusDay {
            LOADING, MORNING_START, MORNING_NOT_START, AFTERNOON_START, AFTERNOON_NOT_START, DAY_CLOSE, ERROR
        }

        enum class StatusDataDay {
            LOADING, READY, ERROR
        }

        enum class ListStatus {
            LOADING, READY
        }
    }
}
