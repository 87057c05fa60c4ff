/*
 * Drives a trainee's sign-in: it asks the repository which login methods an email allows, then
 * carries the chosen method through PIN, password or single sign-on calls. Each network step is
 * wrapped in an RxJava Completable or Single on the IO scheduler, so the repository call runs off
 * the main thread only once subscribed, and an exception thrown inside reaches the subscriber as
 * an error. Progress reaches the UI through the status LiveData via postValue, which can be called
 * from those background threads. Mutable fields carry state between calls, so connectionInfo is
 * expected to run first and set currentMail, which later calls read with !!.
 */
package fr.dallavan.bienvenueformation.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.microsoft.identity.client.IAuthenticationResult

import fr.dallavan.bienvenueformation.api.apiObjects.DataPin
import fr.dallavan.bienvenueformation.api.apiObjects.PostInfoTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostLoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostSSoTrainee
import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.model.mapper.MethodsAvailableUI
import fr.dallavan.bienvenueformation.model.mapper.PinResendData
import fr.dallavan.bienvenueformation.model.mapper.PostAxureLogin
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPinVerify
import fr.dallavan.bienvenueformation.model.mapper.PostLoginV2
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO
import fr.dallavan.bienvenueformation.utils.Constants
import fr.dallavan.bienvenueformation.utils.stringToDate
import fr.dallavan.bienvenueformation.utils.PreferencesHelper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import timber.log.Timber

class LoginTraineeViewModel(
    private val preferences: PreferencesHelper,
    private val loginTraineeRepository: LoginTraineeRepository,
    private val updateDataTraineeManager: UpdateDataTraineeManager,
    private val userTraineeRepository: UserTraineeRepository,
) : ViewModel() {
    companion object {
        /**
         * Each value is posted to status by one of the flow methods; continueLogin and
         * connectionInfo choose the value from the current method.
         */
        enum class LoginStatus {
            NONE,
            LOGIN_METHODES,
            SSO,
            PIN,
            ERROR,
            CONTINU,
            SSO_GOOGLE_START,
            SSO_GOOGLE_END,
            SSO_MICROSOFT_START,
            SSO_MICROSOFT_END,
            END
        }

        enum class LoginMethode {
            BASE_PIN,
            PASSWORD,
            SSO,
            SSO_MICROSOFT,
            SSO_GOOGLE
        }
    }

    var lastError: Throwable? = null
    /**
     * Method chosen from methodsUiAvailable. Its type becomes send_method and its value becomes
     * ssoValue; when it is null these fall back to an empty string or null.
     */
    var methodeType: MethodsAvailableUI? = null
    val status = MutableLiveData<LoginStatus>(LoginStatus.NONE)

    /**
     * Selects the continueLogin branch, and when it is not BASE_PIN it lets connectionInfo skip
     * the method-choice screen.
     */
    var currentLoginMethode = LoginMethode.BASE_PIN
    var currentLoginFragment = LoginMethode.BASE_PIN

    var currentIAuthenticationResult: IAuthenticationResult? = null

    var methodsUiAvailable = mutableListOf<MethodsAvailableUI>()

    var nextPinRequestData: DataPin? = null
    var pinResendData = PinResendData()
    /**
     * Seeded from the temporary email saved in preferences, so it may be null until connectionInfo
     * sets it.
     */
    var currentMail: String? = preferences.getTmpEmailTrainee()

    var currentPassword: String? = null

    fun resetData() {
        methodeType = null
    }

    fun logout() {
        loginTraineeRepository.logout()
    }

    fun updateSynchroDate(){
        updateDataTraineeManager.updateSynchroDate()
    }

    /**
     * PASSWORD runs the login synchronously before END is posted, so a failing call ends in
     * onError and never posts END. SSO_GOOGLE falls into the else branch, only logs, and still
     * completes.
     */
    fun continueLogin(): Completable {
        return Completable.create { ob ->
            when (currentLoginMethode) {
                LoginMethode.BASE_PIN -> {
                    this.status.postValue(LoginStatus.PIN)
                }

                LoginMethode.PASSWORD -> {
                    passwordLogin()
                    this.status.postValue(LoginStatus.END)
                }

                LoginMethode.SSO -> {
                    this.status.postValue(LoginStatus.SSO)
                }

                LoginMethode.SSO_MICROSOFT -> {
                    this.status.postValue(LoginStatus.SSO_MICROSOFT_END)
                }

                else -> {
                    Timber.d("continuLogin unknown ${currentLoginMethode.name}")
                }
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A missing email or password is sent as an empty string, but a null device id throws a
     * NullPointerException.
     */
    private fun passwordLogin() {
        val password = PostLoginPassword(
            email = currentMail ?: "",
            password = currentPassword ?: "",
            device_uid = preferences.deviceUId!!
        )
        loginTraineeRepository.passwordLogin(password)
    }

    var lastPinCodeSend: Date? = null

    /**
     * Example: the last send was at 10:03 and it is now 10:07, so the cutoff is 10:02; since 10:03
     * is after 10:02 the method returns false. When no send has been recorded it returns true.
     */
    fun canSendPinRequest(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, -5)
        // Refused while the last send is less than five minutes old.
        if (lastPinCodeSend?.let { it > calendar.time } == true) {
            return false
        }
        return true
    }

    fun sendPinRequest(): Completable {
        return Completable.create { ob ->
            Timber.d("sendPinRequest ${preferences.deviceUId!!}")
            val postLoginV2 = PostLoginTrainee(
                email = currentMail!!,
                deviceUid = preferences.deviceUId!!,
                deviceName = preferences.deviceName!!,
                type = "connect",
                send_method = methodeType?.type ?: ""
            )
            nextPinRequestData = loginTraineeRepository.pinRequest(postLoginV2)
            // The server's last_send time seeds the resend countdown data.
            pinResendData.init(stringToDate(nextPinRequestData?.last_send))

            // Set only after pinRequest returns, so a request that throws does not start the
            // five-minute wait.
            lastPinCodeSend = Calendar.getInstance().time
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun sendPinRequestSSo(): Single<ResponseSSO> {
        return Single.create { ob ->
            val postLoginV2 = PostSSoTrainee(
                email = currentMail!!,
                device_uid = preferences.deviceUId!!,
                app_redirect_url = Constants.urlSSO,
                ssoValue = methodeType?.value
            )
            // Emits the repository's SSO start response unchanged; an exception inside becomes
            // onError.
            ob.onSuccess(loginTraineeRepository.connectSsoStart(postLoginV2))
        }.subscribeOn(Schedulers.io())
    }

    fun sendTokenIdentification(msAcount: IAuthenticationResult): Completable {
        return Completable.create { ob ->
            Timber.d("sendTokenIdentification ${preferences.deviceUId!!}")
            // The account's idToken is read with !!, so a result without one fails the Completable
            // before any request is sent.
            loginTraineeRepository.connectionByAzure(
                PostAxureLogin(
                    email = msAcount.account.username,
                    access_token = msAcount.account.idToken!!,
                    device_uid = preferences.deviceUId!!,
                    organization_id = null
                )
            )
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Saves the current login method only after the speed synchronisation completes without error.
     */
    fun tinSynchronisationTrainee() = updateDataTraineeManager.speedSynchronisation(true).doOnComplete {
        userTraineeRepository.saveCurrentLoginMethode(currentLoginMethode)
    }

    /*
    APPEL DU POST INFOS RENVOIE LA LISTE DES METHODS DISPONIBLES
    REPONSE METHODE
     */
    fun connectionInfo(email: String): Completable {
        return Completable.create { ob ->
            if (currentMail != email) {
                currentMail = email
                lastPinCodeSend = null
            }
            val postLogin = PostInfoTrainee(
                email = currentMail!!,
                app_version = "1.11.2",
                os = "Android"
            )
            val data = loginTraineeRepository.connectionInfo(postLogin)
            methodsUiAvailable.clear()
            data.loginInfo.forEach {
                // Entries of type "oauth" are never offered as methods. Example: one PIN entry and
                // one oauth entry leave one method, which is selected automatically.
                if (it.type != "oauth") {
                    methodsUiAvailable.add(
                        MethodsAvailableUI(
                            type = it.type,
                            name = it.name ?: "",
                            value = it.value ?: ""
                        )
                    )
                }
            }

            // ONLY one methode -> connecte user
            if (methodsUiAvailable.size == 1) {
                // A single remaining method is taken as methodeType and CONTINU is posted without
                // asking the user.
                this.methodeType = methodsUiAvailable[0]
                this.status.postValue(LoginStatus.CONTINU)
            } else {
                // With zero or several methods, the default BASE_PIN shows the method list, while
                // a method already set moves straight on.
                if (currentLoginMethode == LoginMethode.BASE_PIN) {
                    this.status.postValue(LoginStatus.LOGIN_METHODES)
                } else {
                    this.status.postValue(LoginStatus.CONTINU)
                }
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /*
    APPELLE PIN VERIFY
    EMAIL+UID+CODE
     */
    fun sendPinVerify(code: String): Completable {
        return Completable.create { ob ->
            Timber.d("sendPinVerify ${preferences.deviceUId!!}")
            val deviceId = preferences.deviceUId!!
            val postLoginPinVerify = PostLoginPinVerify(
                email = currentMail!!,
                deviceUid = deviceId,
                code = code
            )
            // Completes only after the repository call returns; a thrown verification error ends
            // the Completable with onError.
            loginTraineeRepository.sendPinVerify(postLoginPinVerify)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /*
    APPEL DE PIN RESEND
    RENVOIE LE CODE
     */
    fun resendPinRequest(): Completable {
        return Completable.create { ob ->
            val postLoginV2 = PostLoginV2(
                email = currentMail!!,
                deviceUid = preferences.deviceUId!!,
                deviceName = preferences.deviceName!!,
                type = "connect",
                send_method = methodeType?.type ?: ""
            )
            // Unlike sendPinRequest, this call changes neither lastPinCodeSend nor pinResendData.
            loginTraineeRepository.pinResend(postLoginV2)
            ob.onComplete()

        }.subscribeOn(Schedulers.io())
    }

    fun connectSSoVerify(token: String): Completable {
        // The token is passed to the repository unchanged.
        return Completable.create { ob ->
            loginTraineeRepository.connectSsoVerify(token)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

}
