/*
 * Handles a trainer's session with the server: it records the login method and timestamps in
 * preferences, rechecks the token at most every 12 hours, loads organisation settings, and
 * performs remote login, password reset and the handshake. Every network call uses execute(), so
 * it blocks the calling thread until the response arrives. Failures usually surface as exceptions:
 * TokenExpireException when the token is rejected, or whatever ApiErrorManager.initFromResponse
 * builds from an unsuccessful response. The class implements ComponentCallbacks so that Koin's
 * inject extension can resolve the three repositories lazily.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Build

import com.bugsnag.android.Bugsnag

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiLoginTrainerService
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.model.mapper.DeletPasswordBody
import fr.dallavan.bienvenueformation.model.mapper.PostHandshake
import fr.dallavan.bienvenueformation.model.mapper.PostLogin
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import java.sql.Date
import java.util.Calendar

import org.json.JSONObject

import org.koin.android.ext.android.inject

class UserTrainerRepository(
    private val apiLoginTrainerService: ApiLoginTrainerService,
    private val userPreferenceManager: UserPreferenceManager,
    private val apiService: ApiTrainerService,
    private val connectivity: ConnectivityLiveData,
    private val organisationPreferenceManager: OrganisationPreferenceManager
) : ComponentCallbacks {

    /**
     * These are resolved lazily on first access, and only trainerRepository is used in this class.
     */
    private val trainerRepository: TrainerRepository by inject()
    private val trainerAttendanceRepository: TrainerAttendanceRepository by inject()
    private val sectionRepository: SectionRepository by inject()

    /**
     * Setting all three timestamps to now means a fresh login restarts the 12-hour token window.
     */
    fun saveCurrentLoginMethode(currentLoginMethode: LoginTrainerViewModel.Companion.LoginMethode) {
        userPreferenceManager.lastConnectionMode = currentLoginMethode.name
        userPreferenceManager.lastTokenCheck = Calendar.getInstance().time
        userPreferenceManager.dateLastConnection = Calendar.getInstance().time
        userPreferenceManager.lastLockCheck = Calendar.getInstance().time
    }

    /**
     * The result is always true, and rejection reaches the caller only as a TokenExpireException
     * thrown by tokenCheckAsync. A false result leaves lastTokenCheck untouched, so the next call
     * checks again.
     */
    fun checkToken(tmpTrainerId: Int?): Boolean {
        val today = Calendar.getInstance()
        val lastCheckToken = Calendar.getInstance()
        // The token is checked against the server at most every 12 hours
        lastCheckToken.time = userPreferenceManager.lastTokenCheck ?: Date(0)
        // If no check was ever stored, the epoch is used, so the first call always checks. A check
        // at 08:00 makes the next one due after 20:00.
        lastCheckToken.add(Calendar.HOUR, 12)
        if (lastCheckToken.time < today.time) {
            if (tokenCheckAsync(tmpTrainerId)) {
                userPreferenceManager.lastTokenCheck = Calendar.getInstance().time
            }
        }
        return true
    }

    private fun tokenCheckAsync(tmpTrainerId: Int?): Boolean {
        // A null id, or a trainer without an email, throws before any request is sent.
        val trainer = if (tmpTrainerId != null)trainerRepository.getTrainer(tmpTrainerId) else throw TokenExpireException()
        if (trainer?.email == null) {
             throw TokenExpireException()
        }
        BugsnagTools.logQuery("token_check")
        // A missing device uuid or device name is sent as an empty string.
        val login = PostLogin(
            "token_check",
            trainer.email,
            userPreferenceManager.deviceUuid?: "",
            userPreferenceManager.getDeviceName()?: "",
            organisationPreferenceManager.organizationId
        )
        val response = apiLoginTrainerService.tokenCheckV2(login).execute()

        if (response.isSuccessful) {
            BugsnagTools.logData("tokenCheck", "success")
            // NO_VALID_TOKEN and DEVICE_BLOCKED throw, and VALID_TOKEN_EXISTS returns true. Any
            // other value is reported to Bugsnag and falls through to false, as does an
            // unsuccessful HTTP response.
            when (response.body()?.response) {
                 "NO_VALID_TOKEN",
                 "DEVICE_BLOCKED"
                 -> {
                      throw TokenExpireException()
                  }
                    "VALID_TOKEN_EXISTS" -> {
                        BugsnagTools.logData("token check", "VALID_TOKEN_EXISTS")
                        return true
                    }
                    else -> {
                         BugsnagTools.notifyException(Exception("Uncknow response tokenCheckAsync ${response.body()?.response}"))
                     }
            }
        }
        return false
    }



     /**
      * A null organisation id is sent as 0. A successful response with a null body also throws.
      */
     fun loadSettings() {

        val response =
            apiService.getSettingsRx(organisationPreferenceManager.organizationId?: 0).execute()
        response.run {
            if (isSuccessful && body() != null) {
                body()?.let { organisationPreferenceManager.initFormBack(it) }
                return
            } else {
                throw ApiErrorManager.initFromResponse(this, "getSettings")
            }
        }
    }

    /**
     * Only these three exact, case-sensitive messages count as token errors. A null or empty
     * message gives false.
     */
    fun isTokenError(error: String?): Boolean {
        if (error.isNullOrEmpty()) return false
        return (error== "Token expired"||
                error == "No token for this device"||
                error == "Invalid token")
    }

   /**
    * This never returns false: failure always throws.
    */
   fun remoteLogin(trainerId: Int, token: String): Boolean {
        BugsnagTools.logQuery("postRemoteLogin")
        val response = apiService.postRemoteLoginRx(trainerId, token).execute()
        if (response.isSuccessful) {
            return true
        } else {
           throw ApiErrorManager.initFromResponse(response, "postRemoteLogin")
        }
    }

    /**
     * As with remoteLogin, the result is true or an exception.
     */
    fun deletePassword(trainerId: Int, code:String, deviceUid:String): Boolean {

        BugsnagTools.logQuery("deletePassword")
        val response = apiService.deletePassword(trainerId, DeletPasswordBody(deviceUid, code)).execute()
        if (response.isSuccessful){
            return true
        }else{
            throw ApiErrorManager.initFromResponse(response, "deletePassword")
        }
    }

    /**
     * Note the argument order: the device uid is passed before the code, unlike in deletePassword.
     */
    fun postPassword(trainerId: Int, newPassword: String, code:String, deviceUid:String){
        val response = apiService.postPassword(trainerId,newPassword,deviceUid,code).execute()
        if (response.isSuccessful){
            return
        }else{
           throw ApiErrorManager.initFromResponse(response, "postPassword")
        }

    }

    fun handshake(): Int {

         // It returns -1 without contacting the server when isConnected() returns anything other
         // than 2, the token is invalid, or there is no organisation id.
         return if (connectivity.isConnected() != 2
            || !userPreferenceManager.isTokenValid
            || organisationPreferenceManager.organizationId==null
        ) {
            -1
        } else {
            // The time is captured before the request but stored only after a successful response.
            val d = Calendar.getInstance().time
            BugsnagTools.logQuery("handshakeRx")

            // A missing trainer id becomes 0, and the device name fills two fields.
            val response = apiService.handshakeRx(
                PostHandshake(
                    userPreferenceManager.trainerId?: 0,
                    userPreferenceManager.deviceUuid?: "",
                    "android",
                    "Android",
                    Build.VERSION.RELEASE,
                    userPreferenceManager.getDeviceName()?: "",
                    userPreferenceManager.getDeviceName()?: ""
                    ,
                    null,
                    "1.11.2"
                )
            ).execute()
            if (response.isSuccessful){
                var version = -1
                try {
                    // A body of {"min_compatible_version_android":"12"} yields 12. A missing body
                    // or a non-numeric value is reported and leaves -1, but the handshake date is
                    // still recorded.
                    val test = JSONObject(response.body()?.string() ?: "")
                    version = Integer.parseInt(test.getString("min_compatible_version_android"))
                } catch (e: Exception) {
                    Bugsnag.notify(e)
                }
                userPreferenceManager.lastHasthandshakeDate = d
                return version
            }else{
                throw ApiErrorManager.initFromResponse(response, "handshake")
            }
        }
    }


    /**
     * These callbacks are empty and exist only to satisfy ComponentCallbacks.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}

}
