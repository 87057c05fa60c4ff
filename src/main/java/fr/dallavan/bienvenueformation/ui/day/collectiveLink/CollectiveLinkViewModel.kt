/*
 * Holds the state of a screen that picks which trainees are present for one sequence of a day and
 * builds a collective signature link for them. initDay loads the day, its section and the
 * attendances on an IO thread. It then preselects trainees already present and signed, and drops
 * stale selections. checkAll and manageSelectTrainee edit the selected remote ids and post list
 * refresh signals. getLinkRx needs day and sequence set by initDay; it marks the selected trainees
 * present, then stores the link in collectifUrl.
 */
package fr.dallavan.bienvenueformation.ui.day.collectiveLink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.utils.Constants

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CollectiveLinkViewModel(
    private val traineeAttendanceDao: TraineeAttendanceDao,
    private val dayDao: DayDao,
    private val sectionDao: SectionDao,
    private var updateDataTrainerManager: UpdateDataTrainerManager,
    private var traineeAttendanceRepository: TraineeAttendanceRepository,
    private val organisationPreferenceManager: OrganisationPreferenceManager
) : ViewModel() {

    var sequence: Int? = null
    var day: Day? = null
    var section: Section? = null
    var disposable: Disposable? = null
    var error: Throwable? = null
    var traineeAttendances: List<TraineeAttendance>? = null

    // Setting
    var isConfidentialLink = false

    // Listening
    val status = MutableLiveData<CollectifLinkStatus>(null)
    /**
     * Tells the list observer whether to redraw everything or only the row at
     * listPartialRefreshId.
     */
    val listStatus = MutableLiveData<Constants.StatusList>(null)
    var listPartialRefreshId: Int? = null

    var trainees: List<TraineeWithAttendances> = emptyList()
    /**
     * The shared selection, keyed by trainee remote id; all selection methods and confirmPresent
     * read or change it.
     */
    var selectTraineesRemoteId = mutableListOf<Int>()
    var collectifUrl = ""

    /**
     * Nothing runs until the Completable is subscribed; the work then runs on the IO scheduler.
     */
    fun getLinkRx(): Completable {
        return Completable.create { ob ->
            status.postValue(CollectifLinkStatus.LOADING)
            // Check if data are ok
            if (day == null || sequence == null) {
                error = Exception("day or sequence null")
                // The cause is also kept in error for callers; tryOnError does not raise if the
                // downstream is already disposed.
                ob.tryOnError(error!!)
                return@create
            }
            // update select Trainee attendances
            confirmPresent()
            // Make link
            collectifUrl = updateDataTrainerManager.getRemoteCollectiveSignatureRx(day!!, sequence!!, isConfidentialLink)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Only acts on attendances of the current sequence whose trainee is selected; a null
     * traineeRemoteId is looked up as -1.
     */
    private fun confirmPresent() {
        traineeAttendances?.forEach { traineeAttendance ->
            if (selectTraineesRemoteId.contains(traineeAttendance.traineeRemoteId ?: -1) &&
                traineeAttendance.sequence == sequence) {
                // Skips rows already present with a missing or presented signature. For example, a
                // present and presented row fails the second test and is not written. An absent
                // row passes both tests and is updated through the repository, then in the DAO.
                if (traineeAttendance.status != AttendanceStatusEnum.ATTENDANCE_PRESENT.value ||
                    traineeAttendance.signatureStatus != SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING.value) {
                    if (traineeAttendance.status != AttendanceStatusEnum.ATTENDANCE_PRESENT.value ||
                        traineeAttendance.signatureStatus != SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED.value) {
                        // Update local data if newData
                        traineeAttendanceRepository.updateTraineeAttendanceStatus(traineeAttendance.remoteId, AttendanceStatusEnum.ATTENDANCE_PRESENT.value)
                        traineeAttendance.setStatusPresent()
                        traineeAttendanceDao.update(traineeAttendance)
                    }
                }
            }
        }
    }

    /**
     * Emails come back in the order of trainees; trainees with a null remoteId never match.
     */
    fun getShareTraineeMail(): List<String> {
        return trainees.filter { trainee ->
            selectTraineesRemoteId.contains(trainee.remoteId)
        }.map { trainee -> trainee.email }
    }

    /**
     * The contains check keeps ids unique when checking all twice.
     */
    fun checkAll(isChecked: Boolean) {
        trainees.forEach { trainee ->
            if (isChecked) {
                if (!selectTraineesRemoteId.contains(trainee.remoteId)) {
                    trainee.remoteId?.let { selectTraineesRemoteId.add(it) }
                }
            } else {
                selectTraineesRemoteId.remove(trainee.remoteId)
            }
        }
        listStatus.postValue(Constants.StatusList.FULL_REFRESH)
    }


    /**
     * position is stored before the post, so the observer can read it when it handles
     * PARTIAL_REFRESH.
     */
    fun manageSelectTrainee(
        traineeRemoteId: Int,
        position: Int
    ) {
        if (selectTraineesRemoteId.contains(traineeRemoteId)) selectTraineesRemoteId.remove(traineeRemoteId)
        else selectTraineesRemoteId.add(traineeRemoteId)
        listPartialRefreshId = position
        listStatus.postValue(Constants.StatusList.PARTIAL_REFRESH)
    }

    fun initDay(dayId: Int, sequence: Int): Completable {
        return Completable.create { op ->
            status.postValue(CollectifLinkStatus.LOADING)
            // The selection is cleared only when the sequence changes, and isConfidentialLink is
            // kept. For example, going from sequence 1 to 2 clears it, while reopening sequence 1
            // keeps it.
            if (this.sequence == null || this.sequence != sequence) {
                this.sequence = sequence
                resetData(fullReset = false)
            }
            iniDay(dayId)
            status.postValue(CollectifLinkStatus.SELECT_PRESENT)
            listStatus.postValue(Constants.StatusList.FULL_REFRESH)
            op.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    private fun iniDay(dayId: Int) {
        // Exceptions thrown here, inside Completable.create, reach the subscriber as an error.
        if (dayId == -1) throw Exception("day id -1")
        // A different day triggers a full reset, which also recomputes isConfidentialLink from the
        // organisation preference.
        if (day == null || day!!.id != dayId) resetData()
        day = dayDao.getFormId(dayId)
        if (day != null) {
            section = sectionDao.get(day!!.sectionId)
            traineeAttendances = traineeAttendanceDao.getForDay(day!!.dayNumber, day!!.sectionId)?.filterNotNull()
            // Throws if getForDay returned null.
            trainees = traineeAttendanceRepository.transformTraineeAttendanceData(traineeAttendances!!)
            trainees.forEach { trainee ->
                // Preselect trainees already present and signed for the current sequence
                trainee.attendances.find {
                    it.sequence == sequence && it.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value && it.signatureStatus == SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED.value
                }?.let {
                    // Adds trainees that already have a present and presented attendance for this
                    // sequence, without duplicates.
                    if (it.remoteId != null && trainee.remoteId != null && !selectTraineesRemoteId.contains(trainee.remoteId)) {
                        selectTraineesRemoteId.add(trainee.remoteId!!)
                    }
                }
            }
            // Drop selections that no longer match a trainee
            for (traineeRemoteId in selectTraineesRemoteId.toList()) {
                if (trainees.find { trainee -> trainee.remoteId == traineeRemoteId } == null) {
                    selectTraineesRemoteId.remove(traineeRemoteId)
                }
            }
        }
        // An unknown day id leaves day null and ends here with an error.
        if (day == null || section == null) throw Exception("day or section null in CollectiveLinkViewModel")
    }

    private fun resetData(fullReset: Boolean = true) {
        selectTraineesRemoteId.clear()
        // Only "always" turns the confidential link on; "trainer_choice", "never" and any other
        // value give false.
        if (fullReset) isConfidentialLink = when (organisationPreferenceManager.remoteCollectiveSignatureMode) {
            "trainer_choice" -> false
            "never" -> false
            "always" -> true
            else -> false
        }
    }

    companion object {
        /**
         * LOADING is posted when either Completable starts, and SELECT_PRESENT once initDay has
         * loaded the data.
         */
        enum class CollectifLinkStatus {
            LOADING, SELECT_PRESENT, SUCCESS, ERROR
        }
    }

}
