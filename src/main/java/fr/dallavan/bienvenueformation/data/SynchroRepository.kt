/*
 * Keeps a local queue of changes made on the device, stored as Synchro rows, and later replays
 * them to the server through the other repositories. Each row holds a target key string, a list of
 * target ids, optional string data and the time it was queued. addToSynchroIn adds a row for the
 * current trainer. synchroOutAsync reads that trainer's rows, checks each one with isDataValid,
 * sends it through the repository that matches its key, and then deletes it unless the failure was
 * a ConnectivityException. The count methods and the CSV export read the same table, filtered by
 * trainer.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.api.apiObjects.PostComments
import fr.dallavan.bienvenueformation.data.dao.SynchroDao
import fr.dallavan.bienvenueformation.model.data.Synchro
import fr.dallavan.bienvenueformation.model.enum_.SynchroOutEnum
import fr.dallavan.bienvenueformation.model.mapper.PostTrainee
import fr.dallavan.bienvenueformation.model.uiObject.ToUpdateTraineeCustomField
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.toShortString
import org.koin.android.ext.android.inject
import java.io.File
import java.io.FileWriter
import java.util.Calendar
import java.util.Date

/**
 * The DAO comes in through the constructor, while the other repositories are resolved with Koin's
 * inject. That inject is an extension on ComponentCallbacks, which is why the class implements
 * that interface.
 */
class SynchroRepository(
    private val synchroDao: SynchroDao
) : ComponentCallbacks {

    /**
     * Each `by inject` delegate resolves its dependency lazily, on first access, not when the
     * repository is built.
     */
    private val traineeAttendanceRepository by inject<TraineeAttendanceRepository>()
    private val trainerAttendanceRepository by inject<TrainerAttendanceRepository>()
    private val dayRepository by inject<DayRepository>()
    private val traineeRepository by inject<TraineeRepository>()
    private val sectionRepository by inject<SectionRepository>()
    /**
     * Supplies trainerId and isTrainer. trainerId is nullable, and each method below handles null
     * in its own way: `!!`, -1 or 0.
     */
    private val userPreferenceManager by inject<UserPreferenceManager>()
    private val customFieldRepository by inject<CustomFieldRepository>()

    /**
     * Returns whatever the DAO gives for this trainer, in the DAO's order. synchroOutAsync replays
     * rows in this order and the CSV export writes them in it, so rows queued earlier can prepare
     * data for later ones.
     */
    fun getAllByTrainer(trainerId: Int): List<Synchro> {
        return synchroDao.getAllByTrainer(trainerId)
    }

    /**
     * Returns 0 for a user who is not a trainer. For a trainer, trainerId must be set, or the `!!`
     * throws.
     */
    fun getNbElements(): Int {
        var nb = 0
        if(userPreferenceManager.isTrainer()) {
            nb = synchroDao.getNbElements(userPreferenceManager.trainerId!!)
        }

        return nb
    }

    /**
     * The date is stored as System.currentTimeMillis(). It is later passed to Date() as comment
     * dates. trainerId must be non-null here or the `!!` throws.
     */
    fun addToSynchroIn(targetKey: String, targetId: List<Int>, data: List<String> = listOf()) {
        // The list given as targetId becomes targetIds and is read by position in synchroOutAsync.
        // Its size must match what isDataValid expects for the key, for example 3 for
        // ASSIGN_TRAINEE, or the row is dropped at sync time. data defaults to empty, but the
        // comment and custom field keys need exactly one item.
        val synchro = Synchro(
            0,
            userPreferenceManager.trainerId!!,
            targetKey,
            targetId,
            data,
            System.currentTimeMillis()
        )

        // The row stays in the table until synchroOutAsync deletes it, or keeps it after a
        // ConnectivityException.
        synchroDao.insert(synchro)
    }

    /**
     * Permet de synchroniser les infos sortantes
     *
     * @return toujours true
     */
    fun synchroOutAsync(trainerId: Int): Boolean {
        // The method starts no thread or coroutine of its own. Every lookup and repository call
        // runs on the caller's thread, one row after another.
        val all = getAllByTrainer(trainerId)

        // Inside this lambda, return@forEach works like continue: it moves on to the next row.
        all.forEach {
            try {
                // An invalid row is deleted at once and never retried. isDataValid has already
                // reported the reason, except for an unknown key, which is dropped without a
                // report.
                if (!isDataValid(it)) { this.deleteById(it.id); return@forEach }

                when {
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINEE.value -> {
                        // The signature bytes are read again from the local attendance at sync
                        // time, not saved when the row was queued. A missing row or signature
                        // makes `!!` throw, and the catch below handles it.
                        val traineeAttendance = traineeAttendanceRepository.getById(it.targetIds[0] as Int)!!
                        traineeAttendanceRepository.patchSignatureTraineeAttendance(
                            traineeAttendance.signByteArray!!,
                            traineeAttendance,
                            it.date!!,
                            canDelay = false
                        )
                    }

                    // Same shape as the trainee signature branch. it.date, the time the row was
                    // queued, is passed instead of the current time.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINER.value -> {
                        val trainerAttendance = trainerAttendanceRepository.getById(it.targetIds[0] as Int)!!
                        trainerAttendanceRepository.patchSignatureTrainerAttendance(
                            trainerAttendance.signByteArray!!,
                            trainerAttendance,
                            it.date!!,
                            canDelay = false
                        )
                    }

                    // The trainer status is sent with the attendance's local id, while the trainee
                    // status branch below uses remoteId.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINER.value -> {
                        val trainerAttendance = trainerAttendanceRepository.getById(it.targetIds[0] as Int)!!
                        trainerAttendanceRepository.patchTrainerAttendance(
                            trainerAttendance.id,
                            trainerAttendance.status!!,
                            it.date!!,
                            canDelay = false
                        )
                    }

                    // Both status and signatureStatus must be non-null here. isDataValid checks
                    // only status, so a null signatureStatus ends in the catch block.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINEE.value -> {
                        val traineeAttendance = traineeAttendanceRepository.getById(it.targetIds[0] as Int)!!
                        traineeAttendanceRepository.updateTraineeAttendanceStatus(
                            traineeAttendance.remoteId,
                            traineeAttendance.status!!,
                            traineeAttendance.signatureStatus!!,
                            it.date!!,
                            canDelay = false
                        )
                    }

                    // The two delete branches need only the attendance and the queue time. The
                    // validation for these keys also asks for stored signature bytes.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINEE.value -> {
                        val traineeAttendance = traineeAttendanceRepository.getById(it.targetIds[0] as Int)!!
                        traineeAttendanceRepository.deleteSignature(traineeAttendance, it.date!!, canDelay = false)
                    }

                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINER.value -> {
                        val trainerAttendance = trainerAttendanceRepository.getById(it.targetIds[0] as Int)!!
                        trainerAttendanceRepository.deleteSignature(trainerAttendance, it.date!!, canDelay = false)
                    }

                    // For EDIT_TRAINEE, targetIds[0] is the trainee's remote id (lookup by
                    // getByRemoteId), while ADD_TRAINEE below holds a local id.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_EDIT_TRAINEE.value -> {
                        val trainee = traineeRepository.getByRemoteId(it.targetIds[0] as Int)!!
                        traineeRepository.editTrainee(trainee.remoteId!!, PostTrainee(trainee), false)
                    }

                    // When the server reply has a remoteId, it is saved on the local trainee with
                    // takeRemoteId. ASSIGN_TRAINEE and TRAINEE_CUSTOM_FIELD_DELAY rows queued
                    // after this one depend on that id being present. A null reply stores nothing,
                    // and the row is still deleted.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_TRAINEE.value -> {
                        val trainee = traineeRepository.getById(it.targetIds[0] as Int)!!
                        traineeRepository.addTrainee(PostTrainee(trainee), false)?.remoteId?.let { remoteId -> traineeRepository.takeRemoteId(trainee.id, remoteId) }
                    }

                    // targetIds[0] and [1] are passed as they are, and [2] is a local trainee id
                    // turned into its remote id. With [12, 34, 5], the call uses 12, 34 and the
                    // remoteId of local trainee 5.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE.value -> {
                        traineeRepository.assignTrainee(
                            it.targetIds[0] as Int,
                            it.targetIds[1] as Int,
                            traineeRepository.getById(it.targetIds[2] as Int)!!.remoteId!!,
                            false
                        )
                    }

                    // targetIds[1] is the local id of the trainee passed as the whole object.
                    // targetIds[0] and [2] are passed as raw Ints.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_REPLACE_TRAINEE.value -> {
                        val traineeDest = traineeRepository.getById(it.targetIds[1] as Int)!!

                        traineeRepository.replaceTrainee(
                            it.targetIds[0] as Int,
                            it.targetIds[2] as Int,
                            traineeDest
                        )
                    }

                    // targetIds holds [sectionId, dayId, sequenceNb]. With [7, 3, 2], day 3 of
                    // section 7 is loaded, the planning day with the same day_number is found, and
                    // its slot with sequence 2 is closed.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_CLOSE.value -> {
                        val sectionId = it.targetIds[0] as Int
                        val dayId = it.targetIds[1] as Int
                        val sequenceNb = it.targetIds[2] as Int

                        val day = dayRepository.getDay(dayId, sectionId)
                        val section = sectionRepository.getSection(sectionId)!!

                        // Créneaux du jour de planning correspondant au jour à clôturer
                        val slots = section.planning?.days
                            ?.firstOrNull { planningDay -> planningDay.day_number == day!!.dayNumber }
                            ?.slots

                        // Each `!!` here repeats a condition isDataValid checked, so a row only
                        // throws if local data changed after validation.
                        sectionRepository.closeSlotDay(
                            day!!,
                            section,
                            slots!!.firstOrNull { slot -> slot.sequence == sequenceNb }!!,
                            false
                        )
                    }

                    // targetIds[1] goes into a one-element list without a cast. Validation checks
                    // only that there are two ids.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_REMOTE_SIGNATURE.value -> {
                        sectionRepository.sendRemoteSignatureElement(
                            it.targetIds[0] as Int,
                            listOf(it.targetIds[1])
                        )
                    }

                    // Date(it.date!!) turns the stored milliseconds back into the comment date.
                    // targetIds[1] is cast to a nullable Int and given as the section-side
                    // argument of PostComments.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_SECTION.value -> {
                        sectionRepository.postSectionComment(
                            it.targetIds[0] as Int,
                            PostComments(
                                Date(it.date!!),
                                it.dataItems[0] as String,
                                it.targetIds[1] as Int?
                            )
                        )
                    }

                    // Same endpoint as the section comment. Here null takes the third position and
                    // targetIds[1] moves to the fourth.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_TRAINEE.value -> {
                        sectionRepository.postSectionComment(
                            it.targetIds[0] as Int,
                            PostComments(
                                Date(it.date!!),
                                it.dataItems[0] as String,
                                null,
                                it.targetIds[1] as Int?
                            )
                        )
                    }

                    // targetIds[0] is passed to addOrEditCustomField as it is. targetIds[1] and
                    // the single data string go into ToUpdateTraineeCustomField, with 0 as its
                    // first value.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD.value -> {
                        customFieldRepository.addOrEditCustomField(
                            ToUpdateTraineeCustomField(0, it.targetIds[1] as Int, it.dataItems[0] as String),
                            it.targetIds[0] as Int)
                    }

                    // Unlike the branch above, targetIds[0] is a local trainee id, resolved to its
                    // remoteId at replay time. This needs the trainee's ADD_TRAINEE row to have
                    // been replayed first.
                    it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD_DELAY.value -> {
                        customFieldRepository.addOrEditCustomField(
                            ToUpdateTraineeCustomField(0, it.targetIds[1] as Int, it.dataItems[0] as String),
                            traineeRepository.getById(it.targetIds[0] as Int)!!.remoteId!!)
                    }
                }
            }
            catch (ex: Exception) {
                /**
                 * Si on a une erreur on ignore l'erreur et on supprime ce qu'on doit mettre à jour
                 */
                // Sans accès au réseau, on garde l'élément pour une prochaine synchro
                if (ex is ConnectivityException)
                    // This skips the deleteById below, so the row stays queued for the next run.
                    // The loop still tries the rows after it.
                    return@forEach

                // Any other failure, including a `!!` or cast error above, is reported and then
                // falls through to deletion, so that change is lost.
                BugsnagTools.notifyException(ex)
            }

            // Reached after a successful send or after a failure that was reported.
            this.deleteById(it.id)
        }

        // true is returned whatever happened to the rows. Callers cannot learn from it how many
        // were sent.
        return true
    }

    /**
     * Checks, per key, the number of targetIds (and of dataItems for the comment and custom field
     * keys), and that the local rows the dispatch branch will dereference exist. Each rejection is
     * sent to Bugsnag with the key and a short reason. The result decides whether a row is deleted
     * before any network call.
     */
    private fun isDataValid(synchro: Synchro) : Boolean {
        if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINEE.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val traineeAttendance = traineeAttendanceRepository.getByRemoteId(synchro.targetIds[0] as  Int)
            // A missing attendance and a missing signature are rejected the same way.
            if(traineeAttendance == null || traineeAttendance.signByteArray == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalide", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINEE.value,
                    "exception message" to  "traineeAttendance data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINER.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINER.value,
                    "exception message" to  "size"
                ))
                return false
            }
            // The dispatch branch reads signByteArray from this same row, so this check matches
            // its `!!`.
            val trainerAttendance = trainerAttendanceRepository.getById(synchro.targetIds[0] as Int)
            if(trainerAttendance == null || trainerAttendance.signByteArray == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINER.value,
                    "exception message" to  " data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINER.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINER.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val trainerAttendance = trainerAttendanceRepository.getById(synchro.targetIds[0] as Int)
            // A null status is rejected here because patchTrainerAttendance receives status!!.
            if(trainerAttendance == null || trainerAttendance.status == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINER.value,
                    "exception message" to  " data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINER.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINER.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val trainerAttendance = trainerAttendanceRepository.getById(synchro.targetIds[0] as Int)
            if(trainerAttendance == null || trainerAttendance.signByteArray == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey" to  SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINER.value
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINEE.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val traineeAttendance = traineeAttendanceRepository.getByRemoteId(synchro.targetIds[0] as Int)
            if(traineeAttendance == null || traineeAttendance.signByteArray == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINEE.value,
                    "exception message" to  " data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINEE.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val traineeAttendance = traineeAttendanceRepository.getByRemoteId(synchro.targetIds[0] as Int)
            if(traineeAttendance == null || traineeAttendance.status == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINEE.value,
                    "exception message" to  " data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_EDIT_TRAINEE.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_EDIT_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val trainee = traineeRepository.getByRemoteId(synchro.targetIds[0] as Int)
            if(trainee == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_EDIT_TRAINEE.value,
                    "exception message" to  " data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_TRAINEE.value) {
            if(synchro.targetIds.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val trainee = traineeRepository.getById(synchro.targetIds[0] as Int)
            if(trainee == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_TRAINEE.value,
                    "exception message" to  "data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE.value) {
            // All three ids must be present, and the trainee at index 2 must already have a
            // remoteId, which matches the double `!!` in the dispatch.
            if(synchro.targetIds.size != 3) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val traineeDest = traineeRepository.getById(synchro.targetIds[2] as Int)
            if(traineeDest == null || traineeDest.remoteId == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE.value,
                    "exception message" to  "data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_REPLACE_TRAINEE.value) {
            // For REPLACE_TRAINEE the destination trainee is at index 1, and it must exist and
            // have a remoteId.
            if(synchro.targetIds.size != 3) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_REPLACE_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
            val traineeDest = traineeRepository.getById(synchro.targetIds[1] as Int)
            if(traineeDest == null || traineeDest.remoteId == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_REPLACE_TRAINEE.value,
                    "exception message" to  "data"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_CLOSE.value) {
            // The three ids are read in the same order as the dispatch branch: section, day,
            // sequence.
            if(synchro.targetIds.size != 3) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_CLOSE.value,
                    "exception message" to  "size"
                ))
                return false
            }

            val sectionId = synchro.targetIds[0] as Int
            val dayId = synchro.targetIds[1] as Int
            val sequenceNb = synchro.targetIds[2] as Int

            val day = dayRepository.getDay(dayId, sectionId)
            val section = sectionRepository.getSection(sectionId)

            // Either missing row rejects the entry before the planning lookup below dereferences
            // them.
            if(day == null || section == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_CLOSE.value,
                    "exception message" to  "data"
                ))
                return false
            }

            // Créneaux du jour de planning correspondant au jour à clôturer
            val slots = section.planning?.days
                ?.firstOrNull { planningDay -> planningDay.day_number == day.dayNumber }
                ?.slots

            // This is null both when no planning day matches and when no slot has the sequence, so
            // both cases reject the row.
            if(slots?.firstOrNull { slot -> slot.sequence == sequenceNb } == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_CLOSE.value,
                    "exception message" to  "data"
                ))
                return false
            }

        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_REMOTE_SIGNATURE.value) {
            // Only the count is checked. The two ids are not looked up locally.
            if(synchro.targetIds.size != 2) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_REMOTE_SIGNATURE.value,
                    "exception message" to  "size"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_SECTION.value) {
            // Both comment keys need two ids and exactly one data string, which the dispatch reads
            // as the comment text.
            if(synchro.targetIds.size != 2 || synchro.dataItems.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_SECTION.value,
                    "exception message" to  "size"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_TRAINEE.value) {
            if(synchro.targetIds.size != 2 || synchro.dataItems.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_TRAINEE.value,
                    "exception message" to  "size"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD.value) {
            // The custom field keys share the size rule. The DELAY variant below also requires the
            // local trainee to exist.
            if(synchro.targetIds.size != 2 || synchro.dataItems.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD.value,
                    "exception message" to  "size"
                ))
                return false
            }
        }
        else if(synchro.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD_DELAY.value) {
            if(synchro.targetIds.size != 2 || synchro.dataItems.size != 1) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD_DELAY.value,
                    "exception message" to  "size"
                ))
                return false
            }
            // Only the trainee's existence is checked here. The dispatch also dereferences its
            // remoteId.
            val trainee = traineeRepository.getById(synchro.targetIds[0] as Int)
            if(trainee == null) {
                BugsnagTools.notifyCustomException(Exception("Out Synchro Error"), "data invalid", hashMapOf(
                    "targetKey"         to  SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD_DELAY.value,
                    "exception message" to  "data"
                ))
                return false
            }
        }
        else {
            // Any key not listed above is invalid, so its row is deleted by synchroOutAsync.
            return false
        }

        return true
    }

    /**
     * Both ComponentCallbacks methods are left empty, so the repository ignores configuration
     * changes and low-memory signals.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    /**
     * Export des données dans un fichier Csv
     *
     * @param externalCacheDir  Cache externe
     *
     * @return ArrayList<String>  Chemins des fichiers à joindre
     */
    fun exportToDataSynchronisationToCsv(externalCacheDir: File?) : java.util.ArrayList<String> {

        // Collects the paths of the files to attach. As written, the result holds one path.
        var listFile = ArrayList<String>()

        // With no stored trainer id, the query runs with -1.
        var data = getAllByTrainer(userPreferenceManager.trainerId ?: -1)

        data.forEach {

            when {
                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_STATUS_TRAINER.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_DEL_SIGN_TRAINER.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_SIGN_TRAINER.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_EDIT_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_REPLACE_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_CLOSE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_REMOTE_SIGNATURE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_TRAINEE.value -> {

                }

                it.targetKey == SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_COMMENT_SECTION.value -> {

                }

                else -> {

                }
            }
        }

        // Every row read above is written, whatever its key. A null externalCacheDir makes the
        // `!!` throw before any file is created.
        listFile.add(exportSynchro(externalCacheDir!!, data).path)

        return listFile
    }

    private fun exportSynchro(externalCacheDir: File, synchroData : List<Synchro>): File {
        // The name includes the current time formatted by toShortString. Two exports with the same
        // string reuse the same file, and FileWriter(file) replaces its content.
        val file = File(externalCacheDir, "exportSynchro_${Calendar.getInstance().time.toShortString()}.csv")

        val fileWriter = FileWriter(file)

        // The header comes from Synchro.toListKeyCsv, then one line per row from toListValueCsv.
        // This method adds only the "\n" separators, with no quoting or escaping.
        fileWriter.append(Synchro.toListKeyCsv())
        fileWriter.append("\n")

        synchroData.forEach {
            fileWriter.append(it.toListValueCsv())
            fileWriter.append("\n")
        }

        // close flushes the buffered text to disk. The returned File is only valid to attach after
        // this point.
        fileWriter.close()

        return file
    }

    /**
     * Called by synchroOutAsync after each row is handled, and at once for invalid rows.
     */
    fun deleteById(id: Int) {
        synchroDao.deleteById(id)
    }

    /**
     * Without a trainer id the count is queried for 0, unlike the export, which uses -1. Observers
     * get the DAO's count for that trainer.
     */
    fun countLiveData(): LiveData<Int> {
        return synchroDao.countLiveData(userPreferenceManager.trainerId ?: 0)
    }
}
