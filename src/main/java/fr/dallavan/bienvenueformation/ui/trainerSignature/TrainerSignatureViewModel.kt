/*
 * Loads one trainee's or trainer's attendance for a section, day and sequence. It decides whether
 * a signature already exists, and it saves or deletes a drawn signature. initDataTrainee or
 * initDataTrainer must run first, because they fill target, the section and day, the planning
 * slots and the attendance list. Then updateSignatureStatus picks the attendance for
 * currentSequence into currentAttendance and posts a mode. signAttendance, delSignature and
 * changeCurrentSequence depend on this shared state, and signAttendance also needs a bitmap from
 * confirmSignatureDialog. Repository work runs on the io scheduler, so LiveData is set with
 * postValue.
 */
package fr.dallavan.bienvenueformation.ui.trainerSignature

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.model.data.PlanningSlot
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureModeEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.ByteArrayOutputStream

class TrainerSignatureViewModel(
    private val trainerAttendanceRepository: TrainerAttendanceRepository,
    private val traineeAttendanceRepository: TraineeAttendanceRepository,
    private val traineeRepository: TraineeRepository,
    private val trainerRepository: TrainerRepository,
    private val sectionRepository: SectionRepository
) : ViewModel() {

    /**
     * Holds either a Trainee or a Trainer, and later branches check its runtime type to choose the
     * trainee or the trainer repositories.
     */
    var target: Any? = null

    /**
     * Starts as LOADING. updateSignatureStatus then posts ERROR when no attendance matches
     * currentSequence, EXISTING when a signature is stored, and EMPTY otherwise.
     */
    var currentSignatureStatus: MutableLiveData<SignatureModeEnum> = MutableLiveData(SignatureModeEnum.LOADING)

    /**
     * Each init posts false at its start and true only after the status has been computed. If a
     * step throws, the Completable ends in error and the flag stays false.
     */
    var isDataIsReady: MutableLiveData<Boolean> = MutableLiveData(false)

    var currentSequence: Int? = null

    var currentSectionId: Int? = null
    var currentDayNumber: Int? = null

    var traineeAttendanceList: List<TraineeAttendance> = listOf()
    var trainerAttendanceList: List<TrainerAttendance> = listOf()

    /**
     * The loaded attendance whose sequence equals currentSequence, or null; it is cast to the
     * trainee or trainer type according to target.
     */
    var currentAttendance: Any? = null

    var canChangeSequence: Boolean = false
    /**
     * Slots of the planning day whose day_number equals currentDayNumber; null when the section
     * has no planning or no such day.
     */
    var currentPlanning: List<PlanningSlot>? = null
    var currentBitmap: Bitmap? = null

    /**
     * The trainee is looked up by its remote id, and its attendances are later fetched with that
     * remote id. The assignments must come before updateTraineeAttendance, because that method
     * reads target, section and day with non-null assertions.
     */
    fun initDataTrainee(
        sectionId: Int,
        dayNumber: Int,
        targetId: Int,
        currentSequence: Int,
        canChangeSequence: Boolean = false
    ): Completable {
        return Completable.create { ob ->
            isDataIsReady.postValue(false)
            val section: Section
            this.currentSequence = currentSequence
            target = traineeRepository.getByRemoteId(targetId)
            this.currentSectionId = sectionId
            this.currentDayNumber = dayNumber
            // A missing section fails the non-null assertion, so the Completable ends in error
            // before any attendance is loaded.
            section = sectionRepository.getSection(currentSectionId!!)!!
            currentPlanning = section.planning?.days?.firstOrNull { it.day_number == currentDayNumber }?.slots
            updateTraineeAttendance()
            updateSignatureStatus()
            this.canChangeSequence = canChangeSequence
            isDataIsReady.postValue(true)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same sequence of steps as initDataTrainee, but the trainer is found with getTrainer and its
     * attendances are queried by the trainer's id.
     */
    fun initDataTrainer(
        sectionId: Int,
        dayNumber: Int,
        targetId: Int,
        currentSequence: Int,
        canChangeSequence: Boolean = false
    ): Completable {
        return Completable.create { ob ->
            isDataIsReady.postValue(false)
            val section: Section
            this.currentSequence = currentSequence
            target = trainerRepository.getTrainer(targetId)
            this.currentSectionId = sectionId
            this.currentDayNumber = dayNumber
            section = sectionRepository.getSection(currentSectionId!!)!!
            currentPlanning = section.planning?.days?.firstOrNull { it.day_number == currentDayNumber }?.slots
            updateTrainerAttendance()
            updateSignatureStatus()
            this.canChangeSequence = canChangeSequence
            isDataIsReady.postValue(true)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    private fun updateTraineeAttendance() {
        traineeAttendanceList = traineeAttendanceRepository.getTraineeAttendances(
            (target as Trainee).remoteId!!,
            currentSectionId!!,
            currentDayNumber!!
        )
    }

    private fun updateTrainerAttendance() {
        trainerAttendanceList = trainerAttendanceRepository.getTrainerAttendances(
            (target as Trainer).id,
            currentSectionId!!,
            currentDayNumber!!
        )
    }

    /**
     * A trainee counts as EXISTING only when its signature status is the presented value and it
     * has bytes or a URL, while a trainer needs only bytes or a URL. For example, a trainee with a
     * signatureUrl but another signature status is shown as EMPTY.
     */
    private fun updateSignatureStatus() {
        if (target is Trainee) {
            currentAttendance = traineeAttendanceList.firstOrNull { attendance ->
                attendance.sequence == currentSequence
            }

            if(currentAttendance == null) {
                currentSignatureStatus.postValue(SignatureModeEnum.ERROR)
                return
            }
            if ((currentAttendance as TraineeAttendance).signatureStatus == SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED.value &&
                ((currentAttendance as TraineeAttendance).signByteArray != null ||
                        (currentAttendance as TraineeAttendance).signatureUrl != null)
            ) {
                currentSignatureStatus.postValue(SignatureModeEnum.EXISTING)
            } else {
                currentSignatureStatus.postValue(SignatureModeEnum.EMPTY)
            }

        } else if (target is Trainer) {
            currentAttendance = trainerAttendanceList.firstOrNull { attendance ->
                attendance.sequence == currentSequence
            }

            if(currentAttendance == null) {
                currentSignatureStatus.postValue(SignatureModeEnum.ERROR)
                return
            }

            currentSignatureStatus.postValue(
                if ((currentAttendance as TrainerAttendance).signByteArray != null ||
                    (currentAttendance as TrainerAttendance).signatureUrl != null
                ) SignatureModeEnum.EXISTING else SignatureModeEnum.EMPTY
            )

        }
    }

    /**
     * Compresses the confirmed bitmap to PNG bytes and records the attendance as present. It then
     * stores the signature bytes, reloads the list and recomputes the status. It errors when no
     * bitmap was confirmed or when target is neither type.
     */
    fun signAttendance(): Completable = Completable.create { ob ->

        if(currentBitmap == null) {
            ob.onError(Exception("bitmap null"))
            return@create
        }

        val baos = ByteArrayOutputStream()
        currentBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()

        when (target) {
            is Trainer -> {
                // For a trainer, the presence status is patched in a separate call before the
                // signature; for a trainee, a single call sets both the attendance status and the
                // signature status.
                trainerAttendanceRepository.patchTrainerAttendance(
                    (currentAttendance as TrainerAttendance).id,
                    AttendanceStatusEnum.ATTENDANCE_PRESENT.value
                )

                trainerAttendanceRepository.patchSignatureTrainerAttendance(b, currentAttendance as TrainerAttendance)
                updateTrainerAttendance()
                updateSignatureStatus()
            }
            is Trainee -> {
                traineeAttendanceRepository.updateTraineeAttendanceStatus(
                    (currentAttendance as TraineeAttendance).remoteId,
                    AttendanceStatusEnum.ATTENDANCE_PRESENT.value,
                    SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED.value
                )

                traineeAttendanceRepository.patchSignatureTraineeAttendance(b, currentAttendance as TraineeAttendance)
                // Reloading refreshes currentAttendance, so the posted mode reflects whatever the
                // repository now holds for this sequence.
                updateTraineeAttendance()
                updateSignatureStatus()
            }
            else -> {
                ob.onError(Exception())
                return@create
            }
        }
        ob.onComplete()

    }.subscribeOn(Schedulers.io())

    /**
     * Removes the stored signature of currentAttendance. Unlike signAttendance, it does not reload
     * the lists or post a new status.
     */
    fun delSignature(): Completable = Completable.create { ob ->
        when (target) {
            is Trainee -> {
                traineeAttendanceRepository.deleteSignature(currentAttendance as TraineeAttendance)
            }
            is Trainer -> {
                trainerAttendanceRepository.deleteSignature(currentAttendance as TrainerAttendance)
            }
            else -> {
                ob.onError(Exception())
                return@create
            }
        }
        ob.onComplete()

    }.subscribeOn(Schedulers.io())

    /**
     * Recomputes the mode from the lists already loaded, without a repository call; a sequence
     * with no attendance posts ERROR.
     */
    fun changeCurrentSequence(newSequence: Int) {
        currentSequence = newSequence
        updateSignatureStatus()
    }

    /**
     * Only stores the bitmap for signAttendance; the posted status is left unchanged.
     */
    fun confirmSignatureDialog(bitmap: Bitmap) {
        currentBitmap = bitmap
    }

    /**
     * Drops the pending bitmap and recomputes the status, so the view returns to EXISTING or EMPTY
     * for the current attendance.
     */
    fun cancelSignatureDialog() {
        currentBitmap = null
        updateSignatureStatus()
    }

}
