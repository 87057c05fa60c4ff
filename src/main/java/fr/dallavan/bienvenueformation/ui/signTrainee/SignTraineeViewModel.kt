/*
 * Loads one trainee's attendance, its section, the trainee, the linked user and the organisation
 * from local repositories, fetching remote data first when the section or attendance is missing,
 * and then decides which signing screen state to expose through the status LiveData.
 * getAndRefreshData must complete before the other methods run, because they read the current*
 * fields and several dereference them with !!. checkEmargementMode chooses a path from the
 * section's signing mode: call roll looks only at the attendance status, while autonomy checks the
 * time window and then the slot status. checkVerificationMode then marks the trainee present or
 * routes to geolocation. Repository work runs inside Completables on the io scheduler, and status
 * changes use postValue so they can be made from those threads.
 */
package fr.dallavan.bienvenueformation.ui.signTrainee

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bugsnag.android.Bugsnag

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.SectionTraineeRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TraineeOrganisation
import fr.dallavan.bienvenueformation.model.data.UserTrainee
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.enums.TraineeAppSigningModeEnum
import fr.dallavan.bienvenueformation.model.enums.TraineeAppVerificationModeEnum
import fr.dallavan.bienvenueformation.model.enums.TraineeAppVerificationModeTools
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

/**
 * The current* fields below are state shared between the loading methods, which fill them, and the
 * check methods, which read them.
 */
class SignTraineeViewModel (
    private val userTraineeRepository: UserTraineeRepository,
    private val traineeRepository: TraineeRepository,
    private val traineeOrganisationRepository: TraineeOrganisationRepository,
    private val traineeAttendanceRepository: TraineeAttendanceRepository,
    private val sectionTraineeRepository: SectionTraineeRepository
): ViewModel() {

    companion object {
        /**
         * Whenever the code posts WAINT_EMARGER it first sets lastWarningStringId, and ERROR is
         * posted only after lastException is set, so observers should read those fields together
         * with the status.
         */
        enum class SignTraineeStatus{
            /**
             * Lancement de de l'app (recupperation de donnees)
             */
            LOADING,
            /**
             * Impossible d'emarger (erreur creneau ferme , pas in time slot, abs deja signe
             */
            WAINT_EMARGER,
            /**
             * Autoemargement
             */
            EMARGER,
            /**
             * En attente geolocalisation
             */
            GEOLOCATION,
            /**
             * En attente de signature
             */
            SIGN,
            /**
             * Scan QRCode
             */
            QRCODE,
            /**
             * Exception
             */
            ERROR,
            /**
             * Successful Status
             */
            SUCCESS
        }
    }

    /**
     * These stay null until getAndRefreshData runs; the trainee is found through the attendance,
     * and the user and organisation through UUIDs read from the trainee.
     */
    var currentUserTrainee: UserTrainee? = null
    var currentTrainee: Trainee? = null
    var currentTraineeOrganisation: TraineeOrganisation? = null
    var currentTraineeAttendance: TraineeAttendance? = null
    var currentSection: Section? = null

    /**
     * Set only by checkDatePart, just before it posts ERROR.
     */
    var lastException: Throwable? = null
    /**
     * String resource id explaining why signing is blocked.
     */
    var lastWarningStringId: Int? = null
    /**
     * Starts at LOADING, and keeps that value if no check ever posts a new state.
     */
    val status = MutableLiveData(SignTraineeStatus.LOADING)


    /**
     * get Local Data for this view and Refresh data when missing locally
     */
    fun getAndRefreshData(sectionId: Int, traineeAttendanceId: Int): Completable{
        // The body runs on subscription, on an io thread, because the repository calls block.
        return Completable.create { observable ->
            currentSection = sectionTraineeRepository.getSectionById(sectionId)
            currentTraineeAttendance = traineeAttendanceRepository.getByRemoteId(traineeAttendanceId)


            // If either record is missing locally, remote data is refreshed and both are read
            // again; if one is still null, the !! below throws, and Completable.create turns that
            // exception into onError.
            if(currentSection == null || currentTraineeAttendance == null) {
                refreshData(sectionId, traineeAttendanceId)
                currentSection = sectionTraineeRepository.getSectionById(sectionId)
                currentTraineeAttendance = traineeAttendanceRepository.getByRemoteId(traineeAttendanceId)
            }

            // The order matters: the attendance gives the trainee id, and the trainee gives the
            // UUIDs for the user and organisation. A null id at any step throws.
            currentTrainee = traineeRepository.getByRemoteId(currentTraineeAttendance!!.traineeRemoteId!!)
            currentUserTrainee = userTraineeRepository.getUserTraineeFromTraineeUuid(currentTrainee!!.userTraineeUUid!!)
            currentTraineeOrganisation = traineeOrganisationRepository.getOrganisationFormUuid(currentTrainee!!.organizationUuid!!)

            observable.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Persists the skipGeolocationHelp flag on the loaded user; without a prior getAndRefreshData
     * the !! throws and the Completable errors.
     */
    fun updateSkipGeolocationHelpRx(isEnabled: Boolean): Completable{
        return Completable.create { observable ->
            currentUserTrainee!!.skipGeolocationHelp = isEnabled
            userTraineeRepository.updateData(currentUserTrainee!!)
            observable.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Refreshes the section, then the attendance, passing the attendance's remote id to the second
     * call.
     */
    private fun refreshData(sectionRemoteId: Int, currentTraineeAttendanceRemoteId: Int){
        sectionTraineeRepository.refreshSectionData(sectionRemoteId)
        traineeAttendanceRepository.refreshTraineeAttendanceDataByTrainee(currentTraineeAttendanceRemoteId)
    }

    /**
     * Re-fetches only records that are already loaded; it errors if nothing was loaded yet or if a
     * record disappears after the refresh.
     */
    fun refreshDataRx(): Completable{
        return Completable.create { observable ->
            if(currentSection==null || currentTraineeAttendance==null)
                observable.onError(Throwable("refresh null data"))
            else {
                refreshData(currentSection!!.id, currentTraineeAttendance!!.remoteId)

                // refreshData returns nothing, so the updated values are read back from the
                // repositories by the same ids.
                currentSection = sectionTraineeRepository.getSectionById(currentSection!!.id)
                currentTraineeAttendance = traineeAttendanceRepository.getByRemoteId(currentTraineeAttendance!!.remoteId)

                if(currentSection==null || currentTraineeAttendance==null)
                    observable.onError(Throwable("refresh null data"))
                else
                    observable.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The repository returns a Throwable instead of throwing, and a non-null result becomes
     * onError. The attendance is passed in rather than taken from currentTraineeAttendance.
     */
    fun sendSignature(bitmap: Bitmap,at: TraineeAttendance): Completable {
        return Completable.create { observable ->

            val e = traineeAttendanceRepository.sendSignatureFromAppTrainee(bitmap, at)
            if(e != null) observable.onError(e)
            else observable.onComplete()

        }.subscribeOn(Schedulers.io())
    }


    /**
     * Any exception thrown by patchStatus inside create reaches subscribers as onError.
     */
    fun patchStatusRx(status: String, geolocation: String? = null): Completable{
        return Completable.create { observable ->
            patchStatus(status, geolocation)
            observable.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The stored attendance takes the sent status; if the patch fails, it is set back to
     * ATTENDANCE_EXPECTED before the error is rethrown.
     */
    fun patchStatus(status: String, geolocation: String? = null) {
        // With no attendance loaded, -1 is sent as the remote id.
        val remoteId = currentTraineeAttendance?.remoteId ?: -1
        val e = traineeAttendanceRepository.patchStatusByAppTrainee(remoteId, status, geolocation)
        if( e != null) {
            traineeAttendanceRepository.patchLocalStatus(remoteId, AttendanceStatusEnum.ATTENDANCE_EXPECTED.value)
            throw e
        }
        traineeAttendanceRepository.patchLocalStatus(remoteId, status)
    }

    /**
     * The slot status is checked only after the time window passes; a failing date check has
     * already posted its own state.
     */
    private fun checkAutonomyCondition() {
        if(checkDatePart()) checkSlotSectionStatus()
    }

    /**
     * Returns true only when now falls inside the allowed window; every false result has posted
     * ERROR or WAINT_EMARGER first.
     */
    private fun checkDatePart(): Boolean {

        //Check date part
        if (currentTraineeAttendance?.startAt == null || currentTraineeAttendance?.endAt == null){
            /**
             * Ajout ne doit pas arrive if appear send Bugsnag exception and display error
             * (error null value impossible)
             */
            lastException = Exception("currentTraineeAttendance?.startAt == null || currentTraineeAttendance?.endAt == nul")
            status.postValue(SignTraineeStatus.ERROR)
            Bugsnag.notify(Exception("checkDatePart currentTraineeAttendance null"))
            return false
        }

        // startTimeSlotCal also starts at the current time and is then shifted forward by the
        // delay, so signing opens that many minutes before the slot start.
        val todayCal = Calendar.getInstance()
        val startTimeSlotCal = Calendar.getInstance()
        val timeSlotStartCal = Calendar.getInstance().apply { time = currentTraineeAttendance?.startAt!!}
        val timeSlotEndCal = Calendar.getInstance().apply { time = currentTraineeAttendance?.endAt!!}

        // add delay before current time slot

        if(currentSection?.sectionSetting?.sign_before_slot_start_delay != null){
            val delay = currentSection?.sectionSetting?.sign_before_slot_start_delay ?: 0
            // Example: the slot starts at 9:00 with a delay of 15. At 8:50 this gives 8:65, which
            // is 9:05, and the start check passes; at 8:40 it gives 8:55, which is before 9:00, so
            // the slot is not open. With a null delay there is no shift.
            startTimeSlotCal.add(Calendar.MINUTE, delay)
        }

        /**
         *  Check START DATE : too early and too lat compare to current time slot

        */
        if( timeSlotStartCal > startTimeSlotCal) {
            // Reached when the slot start is later than now plus the delay.
            lastWarningStringId = R.string.error_trainee_slot_not_open
            status.postValue(SignTraineeStatus.WAINT_EMARGER)
            return false
        }
        else if(timeSlotEndCal < todayCal) {
            // Reached when the slot end is already in the past.
            lastWarningStringId = R.string.error_trainee_date_invalid
            status.postValue(SignTraineeStatus.WAINT_EMARGER)
            return false
        }
        else return true
    }

    private fun checkSlotSectionStatus() {
        // The slot is found by the attendance's day and sequence; a null section or no matching
        // slot gives null, which ends in the last else branch.
        val currentSlotStatus = if(currentSection != null) {
            currentSection!!.getSlotBySequence(
                currentTraineeAttendance?.day,
                currentTraineeAttendance?.sequence
            )?.status
        } else null



        // In an ongoing slot, PRESENT leads to SIGN and EXPECTED leads to EMARGER, while ABSENT or
        // REPLACED gives a warning. Any other attendance status posts nothing.
        if(currentSlotStatus == SectionStatusEnum.STATUS_ONGOING.value){
            val taStatus = currentTraineeAttendance?.status
            if(taStatus == AttendanceStatusEnum.ATTENDANCE_PRESENT.value) status.postValue(SignTraineeStatus.SIGN)
            else if(taStatus ==  AttendanceStatusEnum.ATTENDANCE_EXPECTED.value) status.postValue(SignTraineeStatus.EMARGER)
            else if(
                taStatus ==  AttendanceStatusEnum.ATTENDANCE_ABSENT.value ||
                taStatus ==  AttendanceStatusEnum.ATTENDANCE_REPLACED.value) {
                lastWarningStringId = R.string.error_emargemement_abs
                status.postValue(SignTraineeStatus.WAINT_EMARGER)
            }
        }
        else if(currentSlotStatus == SectionStatusEnum.STATUS_CLOSED.value) {
            lastWarningStringId = R.string.error_trainee_action_not_allowed
            status.postValue(SignTraineeStatus.WAINT_EMARGER)
        }
        else if(currentSlotStatus == SectionStatusEnum.STATUS_SCHEDULED.value) {
            lastWarningStringId = R.string.trainee_wait_start_section
            status.postValue(SignTraineeStatus.WAINT_EMARGER)
        }
        else {
            // Covers any other slot status, including null, and logs it through BugsnagTools with
            // the day and sequence.
            lastWarningStringId = R.string.error_trainee_action_not_allowed
            BugsnagTools.logData("errorSignStatus", " current status " +
                    "$currentSlotStatus  dauId = ${currentTraineeAttendance?.day} sequence " + (currentTraineeAttendance?.sequence ?: "null"))
            status.postValue(SignTraineeStatus.WAINT_EMARGER)
        }
    }

    /**
     * patchStatus runs synchronously inside create; if it throws, the Completable errors and no
     * status is posted. A null verification mode is treated like NONE.
     */
    fun checkVerificationMode(): Completable {
        return Completable.create { observable ->

            if(currentTraineeOrganisation?.traineeAppVerificationMode == null){
                patchStatus(AttendanceStatusEnum.ATTENDANCE_PRESENT.value)
                status.postValue(SignTraineeStatus.SIGN)
            }else{
                when(TraineeAppVerificationModeTools.stringToEnum(currentTraineeOrganisation?.traineeAppVerificationMode)){
                    //No verification: mark present then wait for signature
                    TraineeAppVerificationModeEnum.NONE -> {
                        patchStatus(AttendanceStatusEnum.ATTENDANCE_PRESENT.value)
                        status.postValue(SignTraineeStatus.SIGN)
                    }
                    //QRCode mode not supported: display warning
                    TraineeAppVerificationModeEnum.TURNING_QR_CODE -> {
                        // This mode gets a warning state here, not the QRCODE status.
                        lastWarningStringId = R.string.error_trainee_verification_mode_unknown
                        status.postValue(SignTraineeStatus.WAINT_EMARGER)
                    }
                    //Check Geolocation
                    TraineeAppVerificationModeEnum.GEOLOCATION -> {
                        //if section have site_name attache show geolocation activity else patchAutoEm
                        if (currentSection?.siteName != null) status.postValue(SignTraineeStatus.GEOLOCATION)
                        else {
                            // Without a site name there is nothing to geolocate against, so the
                            // trainee is marked present directly.
                            patchStatus(AttendanceStatusEnum.ATTENDANCE_PRESENT.value)
                            status.postValue(SignTraineeStatus.SIGN)
                        }
                    }
                    else -> {}
                }
            }
            // Also completes when the mode matched no branch and nothing was posted.
            observable.onComplete()
        }.subscribeOn(Schedulers.io())

    }

    /**
     * The local status shadows the LiveData, hence this.status below. Only PRESENT moves on to
     * SIGN; EXPECTED or any other value waits.
     */
    private fun checkCallRollConditions() {
        val status = currentTraineeAttendance?.status
        if(status  == AttendanceStatusEnum.ATTENDANCE_PRESENT.value) this.status.postValue(SignTraineeStatus.SIGN)
        else if(status  == AttendanceStatusEnum.ATTENDANCE_ABSENT.value || status  == AttendanceStatusEnum.ATTENDANCE_REPLACED.value) {
            lastWarningStringId = R.string.error_trainee_invalide_status
            this.status.postValue(SignTraineeStatus.WAINT_EMARGER)
        } else {
            lastWarningStringId = R.string.trainee_wait_presence
            this.status.postValue(SignTraineeStatus.WAINT_EMARGER)
        }
    }


    /**
     * Runs synchronously on the caller's thread. A null or unknown signing mode posts nothing, so
     * the status keeps its previous value.
     */
    fun checkEmargementMode() {
        val taMode = currentSection?.sectionSetting?.trainee_app_signing_mode

        if(taMode ==  TraineeAppSigningModeEnum.WITH_CALL_ROLL.value) checkCallRollConditions()
        else if(taMode ==  TraineeAppSigningModeEnum.AUTONOMY.value) checkAutonomyCondition()
        else if(taMode ==  TraineeAppSigningModeEnum.NOT_ALLOWED.value) {
            lastWarningStringId = R.string.error_trainee_action_not_allowed
            status.postValue(SignTraineeStatus.WAINT_EMARGER)
        }

    }
}
