/*
 * Loads the attendance records of one section for the trainees linked to the stored user uuid, and
 * pairs each record with the section's settings and the planning slot for its day and sequence.
 * The result is held, sorted by start time, in currentSectionAttendances. Callers must read that
 * list only after getSectionAttendances completes; canOpenAttendance then checks one item against
 * today's date and its status.
 */
package fr.dallavan.bienvenueformation.ui.traineeDetailAttendance

import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAttendanceDetailUi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

class TraineeDetailAttendanceViewModel(
    var userPreferenceManager: UserPreferenceManager,
    var traineeDao: TraineeDao,
    var sectionDao: SectionDao,
    var traineeAttendanceDao: TraineeAttendanceDao
): ViewModel() {

    var currentSectionAttendances = listOf<TraineeAttendanceDetailUi>()

    var lastErrorOpen: Int? = null

    /**
     * The work runs on the io scheduler when subscribed; any exception thrown by the block,
     * including from the !! checks, is delivered as onError.
     */
    fun getSectionAttendances(sectionId: Int?): Completable {
        return Completable.create { ob ->
            val allTrainees = traineeDao.getAllByUserUuid(userPreferenceManager.userTraineeUuid!!)
            // A null trainee or missing remoteId becomes -1, so each trainee still yields one id
            // for the query.
            val allTraineeId = allTrainees.orEmpty().map { it?.remoteId ?: -1 }
            val section = sectionDao.get(sectionId!!)

            val all = traineeAttendanceDao.getAllBySection(allTraineeId, sectionId)

            // Every record needs a non-null section and a slot for its day and sequence, or the !!
            // throws. The field is assigned only after the whole map succeeds, so a failure leaves
            // the previous list in place.
            currentSectionAttendances = all.map {
                val sectionSetting = section?.sectionSetting
                val planningSlot = section?.getSlotBySequence(it.day, it.sequence)
                TraineeAttendanceDetailUi(
                    t = it,
                    sectionSettingMapper = sectionSetting,
                    planningSlot = planningSlot!!,
                    sectionStartDate = section!!.startAt,
                    sectionEndDate = section.endAt
                )
            }.sortedBy { it.startAt }
            // Completion signals that currentSectionAttendances now holds the new list.
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun canOpenAttendance(currentDetailUi: TraineeAttendanceDetailUi): Boolean {
        lastErrorOpen = null
        // The year and day of year are compared, and a null startAt counts as today.
        val startCalendar = Calendar.getInstance().apply { time = currentDetailUi.startAt ?: Date() }
        val todayCalendar = Calendar.getInstance()
        if (startCalendar.get(Calendar.YEAR) != todayCalendar.get(Calendar.YEAR) || startCalendar.get(Calendar.DAY_OF_YEAR) != todayCalendar.get(Calendar.DAY_OF_YEAR)) {
            return false
        }

        // Only present or expected statuses can be opened; a slot dated today with any other
        // status returns false.
        if (currentDetailUi.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value || currentDetailUi.status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value) return true


        return false
    }
}
