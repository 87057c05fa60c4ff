/*
 * Performs trainer authentication calls against the login API and, for responses that carry a
 * login, stores the trainer locally and records session preferences. Each public method runs a
 * synchronous Retrofit call and blocks the calling thread. On success it returns a body, a flag or
 * nothing; on failure it throws, mostly the error built by ApiErrorManager. Login responses are
 * passed to loginDataSave, which inserts or updates the trainer in TrainerDao before writing the
 * trainer id, organization, email and token to the preference managers. loginFromSso differs: it
 * wraps its call in a Completable that runs on the IO scheduler.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiLoginTrainerService
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.api.apiObjects.PostGoogleSSoBody
import fr.dallavan.bienvenueformation.api.apiObjects.info.ResponseInfo
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import fr.dallavan.bienvenueformation.model.data.PostInfo
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.mapper.LoginQR
import fr.dallavan.bienvenueformation.model.mapper.PostAxureLogin
import fr.dallavan.bienvenueformation.model.mapper.PostDemo
import fr.dallavan.bienvenueformation.model.mapper.PostEntrepriseAccess
import fr.dallavan.bienvenueformation.model.mapper.PostLogin
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPinVerify
import fr.dallavan.bienvenueformation.model.mapper.PostLoginV2
import fr.dallavan.bienvenueformation.model.mapper.PostSSO
import fr.dallavan.bienvenueformation.model.mapper.PostTrainer
import fr.dallavan.bienvenueformation.model.mapper.ResponseLogin
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.utils.PreferencesHelper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.android.ext.android.inject

/**
 * Implementing ComponentCallbacks gives this class access to Koin's Android inject() extension,
 * used for the connectivity field; the two required callbacks do nothing.
 */
class LoginRepository(private val apiLoginTrainerService: ApiLoginTrainerService, private val preferences: PreferencesHelper,  private val trainerDao: TrainerDao,
                      private var userPreferenceManager: UserPreferenceManager, private var organisationPreferenceManager: OrganisationPreferenceManager) : ComponentCallbacks {

    /**
     * Resolved lazily on first access, so the Koin lookup happens only when checkConnection first
     * runs.
     */
    private val connectivity: ConnectivityLiveData by inject()


    /**
     * Returns true only when the body is a ResponseLogin; any other type, including null, writes
     * nothing and yields false. The trainer and token must be non-null, since the !! operators
     * throw otherwise.
     */
    private fun loginDataSave(loginData: Any?): Boolean {
        if (loginData is ResponseLogin) {
            // Looks up the trainer by its server id, so a trainer seen before is updated instead
            // of inserted again.
            var trainer = trainerDao.get(loginData.trainer!!.id)
            if (trainer == null) { // INSERT TRAINER
                trainer = Trainer(loginData.trainer)
                trainerDao.insert(trainer)
            } else { // UPDATE TRAINER
                // The stored row is kept and refreshed from a PostTrainer built from the response,
                // rather than replaced by the new Trainer object.
                trainer.updatePost(PostTrainer(Trainer(loginData.trainer)))
                trainerDao.update(trainer)
            }
            // Preferences are written only after the DAO insert or update has run, so the saved
            // trainer id refers to a trainer already written locally.
            preferences.trainerId = loginData.trainer.id
            userPreferenceManager.initTrainerFormBack(
                loginData.trainer.id,
                loginData.trainer.organization?.id,
                loginData.trainer.email,
                loginData.token!!
            )
            // Organisation preferences are only written when the trainer has an organization.
            loginData.trainer.organization?.id?.let { organizationId ->
                organisationPreferenceManager.initFormBack(loginData.trainer.organization?.name ,organizationId)
            }
            return true
        }
        return false
    }

    /**
     * Returns the SSO response body without saving anything. A missing body throws a bare
     * Exception, and an HTTP failure throws a new Exception built from the ApiErrorManager result.
     */
    fun connectSso(body: PostSSO): ResponseSSO{
        val response = apiLoginTrainerService.ssoAdfsLogin(body).execute()
        if (response.isSuccessful){
            if (response.body() != null){
                return response.body()!!
            } else throw Exception()
        } else{
            throw Exception(ApiErrorManager.initFromResponse(response, "connectSso"))
        }
    }

    /**
     * Nothing runs until subscription; then the request executes on the IO scheduler. An exception
     * thrown by execute() inside create is delivered to onError by RxJava. The Completable still
     * completes when loginDataSave returns false because the body is not a ResponseLogin.
     */
    fun loginFromSso(tokenSso: String): Completable {
        return Completable.create { so ->
            val response = apiLoginTrainerService.connectToSSO(tokenSso).execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    loginDataSave(response.body())
                    so.onComplete()
                } else {
                    so.onError(Exception())
                }
            } else {
                so.onError(
                    ApiErrorManager.initFromResponse(
                        response,
                        "loginFromSso"
                    )
                )
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns nothing: success means no exception was thrown, and the result of loginDataSave is
     * discarded.
     */
    fun connectWithGoogleSSO(postGoogleSSoBody: PostGoogleSSoBody) {
        val response = apiLoginTrainerService.connectWithGoogleSSO(postGoogleSSoBody).execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    loginDataSave(response.body())
                } else {
                    throw Exception()
                }
            } else {
                throw ApiErrorManager.initFromResponse(response, "connectWithGoogleSSO")
            }
    }

    /**
     * The only method that checks connectivity first, throwing ConnectivityException before any
     * request is sent. It returns true on success and never false; failures throw.
     */
    fun pinRequest(postLogin: PostLoginV2): Boolean {
        checkConnection()
        val response = apiLoginTrainerService.pinRequestRx(postLogin).execute()
        if (response.isSuccessful && response.body() != null) {
            return true
        } else throw ApiErrorManager.initFromResponse(response, "pinRequest")
    }

    /**
     * Returns the flag from loginDataSave, so a successful response whose body is not a
     * ResponseLogin yields false rather than an exception.
     */
    fun connectionByAzure(sSoPostLogin: PostAxureLogin): Boolean {
        val response = apiLoginTrainerService.connectionByAzure(sSoPostLogin).execute()
        if (response.isSuccessful && response.body() != null) {
            return loginDataSave(response.body())
        } else throw ApiErrorManager.initFromResponse(response, "connectionByAzure")
    }

    /**
     * Returns the info body as received, without storing anything.
     */
    fun connectionInfo(postInfo: PostInfo): ResponseInfo {
        val response = apiLoginTrainerService.connectionInfo(postInfo).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else throw ApiErrorManager.initFromResponse(response, "connectionInfo")
    }

    /**
     * Follows the same pattern as connectionByAzure, passing both the QR token and the validation
     * token to the API.
     */
    fun qrLoginValidate(qrToken: String, validationToken: String): Boolean {
        val response = apiLoginTrainerService.qrLoginValidate(qrToken, validationToken).execute()
        if (response.isSuccessful && response.body() != null) {
            return loginDataSave(response.body())
        } else {
            throw ApiErrorManager.initFromResponse(response, "qrLoginValidate")
        }
    }

    private fun checkConnection() {
        // 2 is the connected state
        if (connectivity.isConnected() != 2) throw ConnectivityException()
    }

    /**
     * As in connectWithGoogleSSO, the save result is ignored, so only an exception reports
     * failure.
     */
    fun sendPinVerify(postLoginPinVerify: PostLoginPinVerify){
        val response = apiLoginTrainerService.pinVerify(postLoginPinVerify).execute()
        if (response.isSuccessful && response.body() != null) {
            loginDataSave(response.body())
        } else {
            throw ApiErrorManager.initFromResponse(response, "sendPinVerify")
        }
    }

    /**
     * Like pinRequest, it returns true or throws, but it performs no connectivity check.
     */
    fun pinResend(postLoginV2: PostLoginV2): Boolean {
        val response = apiLoginTrainerService.pinResend(postLoginV2).execute()
        if (response.isSuccessful && response.body() != null) {
            return true
        } else {
            throw ApiErrorManager.initFromResponse(response, "pinResend")
        }
    }

    /**
     * The only error path that calls ApiErrorManager without a method label.
     */
    fun demoAccess(postDemo: PostDemo): Boolean {
        val response = apiLoginTrainerService.demoAccess(postDemo).execute()
        if (response.isSuccessful && response.body() != null) {
            return loginDataSave(response.body())
        } else {
            throw ApiErrorManager.initFromResponse(response)
        }
    }

    fun passwordLogin(pastLoginPassword: PostLoginPassword): Boolean {
        val response = apiLoginTrainerService.passwordLogin(pastLoginPassword).execute()
        if (response.isSuccessful && response.body() != null) {
            return loginDataSave(response.body())
        } else {
            throw ApiErrorManager.initFromResponse(response, "passwordLogin")
        }
    }

    fun enterpriseAccess(postEntrepriseAccess: PostEntrepriseAccess): Boolean {
        val response = apiLoginTrainerService.enterpriseAccess(postEntrepriseAccess).execute()
        if (response.isSuccessful && response.body() != null) {
            return loginDataSave(response.body())
        } else {
            throw ApiErrorManager.initFromResponse(response, "enterpriseAccess")
        }
    }

    /**
     * Returns the LoginQR body without saving a trainer or touching preferences.
     */
    fun getConnectionQrCOde(postLogin: PostLogin): LoginQR {
        val response = apiLoginTrainerService.getConnectionQrCOde(postLogin).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "getConnectionQrCOde")
        }
    }

    /**
     * Required by ComponentCallbacks; it has no effect, and neither does onLowMemory.
     */
    override fun onConfigurationChanged(p0: Configuration) {}

    override fun onLowMemory() {}

}
