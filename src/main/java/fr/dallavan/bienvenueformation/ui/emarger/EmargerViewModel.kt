/*
 * Drives a two-step attendance-signing screen for one sequence of a section's day: trainers first,
 * then trainees. initData, or dataListChange, loads the day's attendances from both repositories
 * on the io scheduler. updateSteep then fixes the step, updateCurrentLit publishes that step's
 * rows and updateButtonState decides whether the finish button blocks, moves on or quits.
 * nextSteep switches to trainees and clears the selection. Because this work runs off the main
 * thread, LiveData here is updated with postValue, while the counting and filtering helpers read
 * values already delivered.
 */
package fr.dallavan.bienvenueformation.ui.emarger

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName
import fr.dallavan.bienvenueformation.model.pojo.TrainerAttendanceWithName
import fr.dallavan.bienvenueformation.model.uiObject.EmargerElementSelected
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class EmargerViewModel (
    private val traineeAttendanceRepository: TraineeAttendanceRepository,
    private val trainerAttendanceRepository: TrainerAttendanceRepository
) : ViewModel() {

    companion object {
        /**
         * STEEP_UNCKNOW means the step is not decided yet; the list and the button treat it like
         * the trainer step until updateSteep replaces it.
         */
        enum class EnumSteep {
            STEEP_UNCKNOW, STEP_TRAINER, STEP_TRAINEE
        }

        enum class EmargMode {
            /**
             * initData picks the mode by ordinal, so newMode 0 is SIMPLE and 4 is CALL; only
             * EMARGER yields FINISHABLE_NEXT or skips straight to trainees.
             */
            SIMPLE, EMARGER, MAIL, LINK, CALL
        }

        enum class StatusFragment {
            LIST,
            SIGNATURE
        }

        enum class StatusButton {
            UNFINISHABLE,
            FINISHABLE_NEXT,
            FINISHABLE_QUIT
        }
    }

    var currentDayNumber: Int? = null
    var currentSectionId: Int? = null
    var currentSequence: Int? = null
    var step = EnumSteep.STEEP_UNCKNOW

    var traineeAttendancesList: List<TraineeAttendanceWithName> = emptyList()
    var trainerAttendancesList: List<TrainerAttendanceWithName> = emptyList()

    var currentElementSelected: MutableLiveData<EmargerElementSelected?> = MediatorLiveData()
    var searchString: String = ""

    var buttonFinishStatus = MutableLiveData<StatusButton>(StatusButton.UNFINISHABLE)
    /**
     * Holds either trainer or trainee rows, already narrowed to currentSequence, depending on
     * step.
     */
    var currentList = MutableLiveData<List<Any>>(emptyList())
    var currentEmargMode = EmargMode.SIMPLE
    var emargeStatusFragment =
        MutableLiveData<StatusFragment>(StatusFragment.LIST)

    fun initData(
        newDayNumber: Int,
        newSequence: Int,
        newSectionId: Int,
        newMode: Int,
    ): Completable = Completable.create {ob ->
        if (newDayNumber == -1 || newSequence == -1 || newSectionId == -1) {
            // Any of the three ids equal to -1 fails the Completable and leaves the previous state
            // untouched; other values pass unchecked.
            ob.onError(Throwable("error data"))
        }
        else {
            searchString = ""
            currentDayNumber = newDayNumber
            currentSectionId = newSectionId
            currentEmargMode = EmargMode.values()[newMode]
            currentSequence = newSequence

            // Resetting step lets updateSteep decide it again for the new data; the calls below
            // need this order because the list and the button depend on both the loaded lists and
            // the step.
            step = EnumSteep.STEEP_UNCKNOW
            buttonFinishStatus.postValue(StatusButton.UNFINISHABLE)

            currentElementSelected.postValue(null)

            updateDataList()
            updateSteep()
            updateCurrentLit()
            updateButtonState()

            ob.onComplete()
        }
    }.subscribeOn(Schedulers.io())

    fun dataListChange(): Completable = Completable.create {ob ->
        if (currentSectionId != null && currentDayNumber != null) {
            // Reloads and republishes without touching step, so the user stays where they are;
            // with no section or day set it simply completes.
            updateDataList()
            updateCurrentLit()
            updateButtonState()
            ob.onComplete()
        } else {
            ob.onComplete()
        }
    }.subscribeOn(Schedulers.io())

    fun nextSteep() {
        step = EnumSteep.STEP_TRAINEE
        updateSelected()
        updateCurrentLit()
        updateButtonState()
    }

    private fun updateButtonState(){
        // All counts look only at rows of currentSequence; for example, 2 trainers expected and
        // none present keeps UNFINISHABLE, while 1 expected and 1 present lets the trainer step
        // finish.
        val nbTrainerExpected = trainerAttendancesList.filter { it.sequence == currentSequence }.count{ it.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value }
        val nbTrainerPred = trainerAttendancesList.filter { it.sequence == currentSequence }.count{ it.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value }
        val nbTraineeExpected = traineeAttendancesList.filter { it.sequence == currentSequence }.count{ it.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value }

        when (step) {
            EnumSteep.STEEP_UNCKNOW, EnumSteep.STEP_TRAINER -> {
                if(nbTrainerExpected != 0 && nbTrainerPred < 1) {
                    buttonFinishStatus.postValue(StatusButton.UNFINISHABLE)
                }
                else if (currentEmargMode == EmargMode.EMARGER) {
                    buttonFinishStatus.postValue(StatusButton.FINISHABLE_NEXT)
                }
                else {
                    buttonFinishStatus.postValue(StatusButton.FINISHABLE_QUIT)
                }
            }
            EnumSteep.STEP_TRAINEE -> {
                // Trainees can only finish once none of them is still expected.
                if(nbTraineeExpected == 0 ) {
                    buttonFinishStatus.postValue(StatusButton.FINISHABLE_QUIT)
                }
                else {
                    buttonFinishStatus.postValue(StatusButton.UNFINISHABLE)
                }
            }
        }
    }

    private fun updateCurrentLit() {
        when (step) {
            EnumSteep.STEEP_UNCKNOW, EnumSteep.STEP_TRAINER -> {
                currentList.postValue(trainerAttendancesList.filter { it.sequence == currentSequence })
            }
            EnumSteep.STEP_TRAINEE ->
                currentList.postValue(traineeAttendancesList.filter { it.sequence == currentSequence })
        }
    }

    fun updateDataList() {
        // Both ids must already be set or !! throws; the repository calls run on the calling
        // thread, which is the io scheduler when reached through initData or dataListChange.
        traineeAttendancesList = traineeAttendanceRepository.getDayTraineeAttendances(currentSectionId!!, currentDayNumber!!)
        trainerAttendancesList = trainerAttendanceRepository.getDayTrainerAttendances(currentSectionId!!, currentDayNumber!!)
    }

    // In EMARGER mode the trainer step is skipped when no trainer is still expected
    fun updateSteep() {
        val nbTrainerExpected = trainerAttendancesList.filter { it.sequence == currentSequence }.count{ it.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value }
        // Only an undecided step is changed, so a decided step is never overwritten here.
        if (step == EnumSteep.STEEP_UNCKNOW) {
            if(nbTrainerExpected == 0 && currentEmargMode == EmargMode.EMARGER)
                step = EnumSteep.STEP_TRAINEE
            else
                step = EnumSteep.STEP_TRAINER
        }
    }

    fun nbPresentCount(): Int {
        // Reads the last delivered list, so a value just posted may not be counted yet. Only
        // TrainerAttendance or TraineeAttendance instances with present status count, and no list
        // gives 0.
        return currentList.value?.count {
            (it is TrainerAttendance && it.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value) || (it is TraineeAttendance && it.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value)
        } ?: 0
    }

    fun updateSelected(target: Any? = null, pos: Int? = null) {
        // A selection needs both target and pos; if either is missing, the selection is cleared,
        // as nextSteep does.
        if (target != null && pos != null)
            currentElementSelected.postValue(EmargerElementSelected(target, pos))
        else
            currentElementSelected.postValue(null)
    }

    fun currentListFiltred(): List<Any>{
        // Matching ignores case and an empty searchString keeps every row; searching "ne du" finds
        // Jeanne Dupont through the first-then-last join, but "Dupont Jeanne" matches nothing.
        return currentList.value?.filter { element ->
            when (element) {
                is TraineeAttendanceWithName -> element.lastname.contains(searchString, true) ||
                        element.firstname.contains(searchString, true) ||
                        (element.firstname + " " +element.lastname).contains(searchString, true)

                is TrainerAttendanceWithName -> element.lastname.contains(searchString, true) ||
                        element.firstname.contains(searchString, true) ||
                        (element.firstname + " " +element.lastname).contains(searchString, true)

                else -> false
            }
        } ?: emptyList()
    }
}
