/*
 * Wraps trainer loading, PIN requests and password creation or deletion as Completables that run
 * on the io scheduler once subscribed. loadingData must complete before either PIN method runs,
 * because both read currentTrainer's email through non-null assertions. sendConfirmPinCode stores
 * its type in pinType, and resendPinRequest reuses that type, so a resent PIN matches the request
 * it follows. A false reply from the login repository becomes an error with no message.
 */
package fr.dallavan.bienvenueformation.ui.passwordManagement

import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.mapper.PostLoginV2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class PasswordViewModel(
    private var userPreferenceManager: UserPreferenceManager,
    private var userTrainerRepository: UserTrainerRepository,
    private var trainerRepository: TrainerRepository,
    private var loginRepository: LoginRepository,
) : ViewModel() {

    /**
     * Set only by loadingData, so it stays null until that Completable has run.
     */
    var currentTrainer: Trainer? = null

    private var pinType: String = "password_delete"

    fun loadingData(): Completable {
        // trainerId and the trainer found for it must both be non-null; if either is null the
        // block throws, and Completable.create passes that to the subscriber as an error.
        return Completable.create { ob ->
            currentTrainer =
                trainerRepository.getTrainer(userPreferenceManager.trainerId!!)!!
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun sendConfirmPinCode(type: String): Completable {
        // Assigned before the Completable is built, so pinType changes even if the returned
        // Completable is never subscribed.
        pinType = type
        return Completable.create { ob ->
            when (loginRepository.pinRequest(
                PostLoginV2(
                    currentTrainer!!.email!!,
                    userPreferenceManager.deviceUuid!!,
                    userPreferenceManager.getDeviceName(),
                    userPreferenceManager.organizationId,
                    type
                )
            )) {
                // Subscribers get a bare Exception, so this failure carries no message that tells
                // it apart from others.
                false -> ob.onError(java.lang.Exception())
                true -> ob.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The type is the one last passed to sendConfirmPinCode, "password_delete" until then.
     */
    fun resendPinRequest(): Completable {
        return Completable.create { ob ->
            when (loginRepository.pinResend(
                PostLoginV2(
                    currentTrainer!!.email!!,
                    userPreferenceManager.deviceUuid!!,
                    userPreferenceManager.getDeviceName(),
                    userPreferenceManager.organizationId,
                    pinType
                )
            )) {
                false -> ob.onError(java.lang.Exception())
                true -> ob.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    fun deletePassword(pinCode : String) : Completable {
        // Completes as soon as the repository call returns; an exception thrown by that call
        // reaches subscribers as an error instead.
        return Completable.create { ob ->
            userTrainerRepository.deletePassword(userPreferenceManager.trainerId!!, pinCode, userPreferenceManager.deviceUuid!!)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun isTrainerHasPassword() : Boolean{
        // A null currentTrainer gives false, for example before loadingData has finished.
        return currentTrainer?.hasPassword ?: false
    }

    /**
     * Uses the stored trainerId and device UUID alongside the PIN, so userPreferenceManager must
     * hold both or the block fails.
     */
    fun createPassword(newPassword : String, pinCode: String) : Completable {
        return Completable.create { ob ->
            userTrainerRepository.postPassword(userPreferenceManager.trainerId!!, newPassword, pinCode, userPreferenceManager.deviceUuid!!)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        enum class PasswordManagerStatus {
            LOADING, BASE, CREATE, DELETE, ERROR, END_CREATE, END_DELL
        }
    }
}
