/*
 * Runs the trainer sign-in flow: it looks up the accounts behind an email, settles an organisation
 * and a login method, then sends PIN, password, SSO, QR or Azure requests on the io scheduler and
 * posts each next step to the status LiveData. The steps share mutable fields, chiefly
 * currentMail, currentOrganizationId, methodeType, currentLoginMethode and lastPinCodeSend.
 * connectionInfo is meant to run first, because it fills the organisation and method that the PIN
 * and SSO requests read. continuLogin then dispatches on currentLoginMethode, and
 * firsDataSynchronisation saves that method before it starts the data sync.
 */
package fr.dallavan.bienvenueformation.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.microsoft.identity.client.IAuthenticationResult

import fr.dallavan.bienvenueformation.api.apiObjects.info.TrainerInfo
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.model.data.PostInfo
import fr.dallavan.bienvenueformation.model.mapper.LoginQR
import fr.dallavan.bienvenueformation.model.mapper.MethodsAvailableUI
import fr.dallavan.bienvenueformation.model.mapper.PostAxureLogin
import fr.dallavan.bienvenueformation.model.mapper.PostEntrepriseAccess
import fr.dallavan.bienvenueformation.model.mapper.PostLogin
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPinVerify
import fr.dallavan.bienvenueformation.model.mapper.PostLoginV2
import fr.dallavan.bienvenueformation.model.mapper.PostSSO
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.Constants
import fr.dallavan.bienvenueformation.utils.PreferencesHelper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

class LoginTrainerViewModel(
    private val loginRepository: LoginRepository,
    private val preferences: PreferencesHelper,
    private val userTrainerRepository: UserTrainerRepository,
    private val updateDataTrainerManager: UpdateDataTrainerManager
) : ViewModel() {

    companion object {
        /**
         * Steps posted to status for observers. Within this class only CODE, SSO, END, ERROR,
         * CONTINU, LOGIN_METHODES, ORGANISATIONS, SSO_MICROSOFT_END and SOO_GOOGLE_END are posted.
         */
        enum class LoginStatus {
            NONE,
            ORGANISATIONS,
            LOGIN_METHODES,
            CODE,
            SSO,
            ERROR,
            CONTINU,
            SSO_MICROSOFT_START,
            SSO_MICROSOFT_END,
            DEMO,
            SSO_ORGA_INFO,
            SSO_GOOGLE_START,
            SOO_GOOGLE_END,
            END,
        }

        /**
         * The sign-in kind that continuLogin switches on. DEMO and COMMON_SSO have no branch
         * there, so they reach the logging else branch.
         */
        enum class LoginMethode {
            BASE_CODE,
            PASSWORD,
            QR,
            SSO,
            DEMO,
            COMMON_SSO,
            SSO_MICROSOFT,
            SSO_GOOGLE,
        }
    }

    /**
     * Starts at NONE. Writes use postValue because they happen inside Rx callbacks that run on the
     * io scheduler.
     */
    val status = MutableLiveData<LoginStatus>(LoginStatus.NONE)
    var disposable: Disposable? = null
    /**
     * Seeded from the stored temporary email in init and replaced by connectionInfo when a
     * different address is entered.
     */
    var currentMail: String? = null
    var currentPassword: String? = null
    var trainersInfo: List<TrainerInfo>? = null
    /**
     * Reset to null on every connectionInfo call and filled only when exactly one trainer comes
     * back. It is passed as nullable to the PIN, password and SSO requests.
     */
    var currentOrganizationId: Int? = null
    var methodsAvailableInfos: List<MethodsAvailableUI>? = null
    var methodeType: MethodsAvailableUI? = null
    var currentLoginMethode = LoginMethode.BASE_CODE
    var currentIAuthenticationResult: IAuthenticationResult? = null
    var currentLoginFragment = LoginMethode.BASE_CODE
    var lastError: Throwable? = null
    /**
     * Time of the last successful pin-code request, read by canSendPinRequest. It is cleared when
     * the email changes or when a single organisation is selected.
     */
    var lastPinCodeSend: Date? = null

    init {
        currentMail = preferences.getTmpEmail()
    }

    /**
     * Drops methods typed "password" or "oauth", and a null name or value becomes an empty string.
     * For example, types pin-code, password and sso give two entries. It returns a read-only copy,
     * so later changes to the working list cannot leak out.
     */
    fun getConnexionList(trainerInfo: TrainerInfo): List<MethodsAvailableUI> {
        val list = mutableListOf<MethodsAvailableUI>()
        trainerInfo.apply {
            login_methods?.forEach {
                if (it.type != "password" && it.type != "oauth") {
                    list.add(MethodsAvailableUI(it.type, it.name ?: "", it.value ?: ""))

                }
            }
        }

        return list.toList()

    }

    /**
     * Completes once the repository call returns. A throw from the repository, or from the !! on
     * currentMail or deviceUId, reaches subscribers as onError through Completable.create.
     */
    fun sendPinVerify(code: String): Completable {
        return Completable.create { ob ->
            loginRepository.sendPinVerify(
                PostLoginPinVerify(
                    currentMail!!,
                    preferences.deviceUId!!,
                    currentOrganizationId, code
                )
            )
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun sendCodeEntreprise(code: String): Completable {
        return Completable.create { ob ->
            loginRepository.enterpriseAccess(PostEntrepriseAccess(code, preferences.deviceUId!!))
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Runs on whatever thread calls it, here the io thread of continuLogin. A null mail or
     * password is sent as an empty string, and a false result sets a generic lastError and posts
     * ERROR.
     */
    private fun passwordLogin() {
        val password = PostLoginPassword(
            currentMail ?: "",
            currentPassword ?: "",
            preferences.deviceUId!!,
            currentOrganizationId
        )
        if (loginRepository.passwordLogin(password)) {
            status.postValue(LoginStatus.END)
        } else {
            lastError = Exception()
            status.postValue(LoginStatus.ERROR)
        }
    }

    /**
     * Builds the same request body as sendPinRequest but neither checks the method type nor
     * updates lastPinCodeSend. A false result from pinResend becomes onError.
     */
    fun resendPinRequest(): Completable {
        return Completable.create { ob ->
            val postInfo = PostLoginV2(
                currentMail!!, preferences.deviceUId!!, preferences.deviceName!!,
                currentOrganizationId, "connect", methodeType?.type ?: ""
            )
            if (loginRepository.pinResend(postInfo)) {
                ob.onComplete()
                ob.onComplete()
            } else {
                ob.onError(Exception())
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Only the "pin-code" method is allowed. A success stamps lastPinCodeSend so canSendPinRequest
     * can throttle, and any other type fails with a message naming the method.
     */
    fun sendPinRequest(): Completable {
        return Completable.create { ob ->
            val postInfo = PostLoginV2(
                currentMail!!, preferences.deviceUId!!, preferences.deviceName!!,
                currentOrganizationId, "connect", methodeType?.type ?: ""
            )
            if (methodeType?.type == "pin-code") {
                if (loginRepository.pinRequest(postInfo)) {
                    lastPinCodeSend = Calendar.getInstance().time
                    ob.onComplete()
                } else {
                    ob.onError(Exception())
                }
            } else {
                ob.onError(Throwable("error methodeType " + methodeType?.name))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * With no recorded send this returns true; otherwise it is true only when the recorded time is
     * more than five minutes ago, e.g. now 10:05 gives a threshold of 10:00.
     */
    fun canSendPinRequest(): Boolean {
        val pinResendTime = Calendar.getInstance()

        // Moves the current time back five minutes to make the threshold.
        pinResendTime.add(Calendar.MINUTE, -5)

        return lastPinCodeSend?.let {
            it < pinResendTime.time
        } ?: true
    }


    /**
     * A null deviceUId is sent as an empty string here, while the other requests use !!. The
     * method value and the SSO URL constant go with the mail, and the repository's ResponseSSO is
     * emitted as is.
     */
    fun sendPinRequestSSo(): Single<ResponseSSO> {

        return Single.create { ob ->
            val loginInfo = loginRepository.connectSso(
                PostSSO(
                    currentMail!!,
                    preferences.deviceUId ?: "",
                    currentOrganizationId,
                    Constants.urlSSO,
                    methodeType?.value ?: ""
                )
            )
            ob.onSuccess(loginInfo)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Turns currentLoginMethode into the next status. PASSWORD performs the login inline, and
     * ob.onComplete follows every branch. So a failed password login shows only as an ERROR
     * status, never as an onError on this Completable.
     */
    fun continuLogin(): Completable {
        return Completable.create { ob ->
            when (currentLoginMethode) {
                LoginMethode.BASE_CODE -> {
                    status.postValue(LoginStatus.CODE)

                }
                LoginMethode.PASSWORD -> {
                    passwordLogin()
                }
                LoginMethode.SSO -> {

                    status.postValue(LoginStatus.SSO)

                }
                LoginMethode.QR -> {
                    status.postValue(LoginStatus.END)
                }
                LoginMethode.SSO_MICROSOFT -> {
                    status.postValue(LoginStatus.SSO_MICROSOFT_END)
                }

                LoginMethode.SSO_GOOGLE -> {
                    status.postValue(LoginStatus.SOO_GOOGLE_END)
                }
                else
                -> {
                    // Reached by DEMO and COMMON_SSO. Nothing is posted, so status keeps its
                    // previous value.
                    BugsnagTools.logData("continuLogin unknown", currentLoginMethode.name)
                }

            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun connectionInfo(email: String): Completable {
        return Completable.create { ob ->
            if (currentMail != email) {
                currentMail = email
                lastPinCodeSend = null

            }
            val loginInfo = loginRepository.connectionInfo(
                PostInfo(currentMail!!, preferences.deviceUId!!, preferences.deviceName!!)
            )
            trainersInfo = loginInfo.trainers
            currentOrganizationId = null
            // A null trainer list counts as zero. Zero or several trainers post ORGANISATIONS so
            // that the user can pick one.
            if ((loginInfo.trainers?.size ?: 0) == 1) {
                currentOrganizationId = loginInfo.trainers!![0].organization.id
                lastPinCodeSend = null
                methodsAvailableInfos =
                    getConnexionList(loginInfo.trainers!![0])
                // With one method it is picked automatically and the flow continues. With more,
                // for example pin-code plus sso, the method screen is shown only while the method
                // is still the BASE_CODE default. Otherwise the earlier choice is kept and CONTINU
                // is posted.
                if (methodsAvailableInfos!!.size == 1) {
                    methodeType = methodsAvailableInfos!![0]
                    status.postValue(LoginStatus.CONTINU)
                } else {
                    if (currentLoginMethode == LoginMethode.BASE_CODE) {
                        status.postValue(LoginStatus.LOGIN_METHODES)
                    } else {
                        status.postValue(LoginStatus.CONTINU)
                    }
                }
            } else {
                status.postValue(LoginStatus.ORGANISATIONS)
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * andThen subscribes to speedSynchronisation only after the save has completed, so the sync
     * never starts before the method is stored.
     */
    fun firsDataSynchronisation(): Completable {
        return Completable.create { ob ->
            userTrainerRepository.saveCurrentLoginMethode(currentLoginMethode)
            ob.onComplete()
        }.andThen(updateDataTrainerManager.speedSynchronisation())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Asks for a QR login with the fixed request type "qr_request". The mail and the last argument
     * are null, and the repository's LoginQR is emitted.
     */
    fun connectionWitchQrCodeRx(): Single<LoginQR> {
        return Single.create { ob ->
            val loginInfo = loginRepository.getConnectionQrCOde(
                PostLogin(
                    "qr_request", null, preferences.deviceUId!!,
                    preferences.deviceName, null
                )
            )
            ob.onSuccess(loginInfo)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Completes after the repository call returns, and a thrown error becomes onError.
     */
    fun qrLoginValidate(qrToken: String, validationToken: String): Completable {
        return Completable.create { ob ->
            loginRepository.qrLoginValidate(qrToken, validationToken)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Takes the username and ID token from the MSAL account. The organisation id comes from the
     * caller, not from currentOrganizationId, and a null idToken or deviceUId fails the
     * Completable.
     */
    fun sendTokenIdentification(msAcount: IAuthenticationResult, organisationId: Int): Completable {
        return Completable.create { ob ->
            loginRepository.connectionByAzure(
                PostAxureLogin(
                    msAcount.account.username,
                    msAcount.account.idToken!!,
                    preferences.deviceUId!!,
                    organisationId,
                )
            )
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }


}
