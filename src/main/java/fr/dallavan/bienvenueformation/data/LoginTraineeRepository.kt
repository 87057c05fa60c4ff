/*
 * Performs the trainee sign-in calls against the remote login service and, when a call returns a
 * login response, saves the session locally. Each public method runs its Retrofit call with a
 * blocking execute on the calling thread. Each one throws the exception built by ApiErrorManager
 * when the response is unsuccessful or has an empty body. The pin request, pin resend, info and
 * SSO start calls only return their bodies. The Azure, Google, password, pin verify and SSO verify
 * calls all pass the body to loginDataSave, which upserts the user and their trainees and stores
 * the token in the user preferences.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiLoginTraineeService
import fr.dallavan.bienvenueformation.api.apiObjects.DataPin
import fr.dallavan.bienvenueformation.api.apiObjects.PostGoogleSSoBody
import fr.dallavan.bienvenueformation.api.apiObjects.PostInfoTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostLoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostSSoTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostSsoTraineeVerify
import fr.dallavan.bienvenueformation.api.apiObjects.ResponseLoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.ResponsePin
import fr.dallavan.bienvenueformation.api.apiObjects.info.ResponseInfoTrainee
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.data.dao.UserTraineeDao
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.UserTrainee
import fr.dallavan.bienvenueformation.model.mapper.PostAxureLogin
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPinVerify
import fr.dallavan.bienvenueformation.model.mapper.PostLoginV2
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO
import java.util.Calendar

class LoginTraineeRepository(
    private val loginService: ApiLoginTraineeService,
    private val userTraineeDao: UserTraineeDao,
    private val traineeDao: TraineeDao,
    private val userPreferenceManager: UserPreferenceManager,
    private val organisationPreferenceManager: OrganisationPreferenceManager
) {

    /**
     * Only the preference manager is told to log out; the user and trainee rows saved by
     * loginDataSave are not deleted here.
     */
    fun logout() {
        userPreferenceManager.logout()

    }

    fun pinRequest(postLogin: PostLoginTrainee): DataPin {
        val response = loginService.pinRequest(postLogin).execute()
        // A successful status with an empty body also counts as a failure, so callers get either a
        // non-null DataPin or an exception.
        return if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "pinRequest")
        }
    }

    /**
     * Returns nothing: on success the result is the session and rows written by loginDataSave, so
     * callers read the stored state afterwards.
     */
    fun connectionByAzure(postAxureLogin: PostAxureLogin) {
        val response = loginService.connectionByAzure(postAxureLogin).execute()
        if (response.isSuccessful && response.body() != null) {
            loginDataSave(response.body()!!)
        } else {
            throw ApiErrorManager.initFromResponse(response, "connectionByAzure")
        }
    }

    fun connectionByGoogle(postGoogleSSoBody: PostGoogleSSoBody) {
        val response = loginService.connectionByGoogle(postGoogleSSoBody).execute()
        if (response.isSuccessful && response.body() != null) {
            loginDataSave(response.body()!!)
        } else {
            throw ApiErrorManager.initFromResponse(response, "connectionByGoogle")
        }
    }

    /**
     * Upserts by key: the user by uuid and each trainee by remote id, so repeating a login updates
     * the existing rows instead of adding duplicates.
     */
    private fun loginDataSave(loginData: ResponseLoginTrainee) {
        var userTrainee = userTraineeDao.getByUuid(loginData.traineeUser.uuid)
        if (userTrainee == null) {
            userTrainee = UserTrainee(loginData.traineeUser)
            userTraineeDao.insert(userTrainee)
        } else {
            userTrainee.updateData(loginData.traineeUser)
            userTraineeDao.update(userTrainee)
        }
        // The user row is written first, so the uuid and email passed here are those of the stored
        // row. A null token throws a NullPointerException after that row has already been saved.
        userPreferenceManager.initTraineeFormBack(
            userTrainee.uuid,
            userTrainee.email,
            loginData.token!!
        )


        // A null trainees list skips this step. Each trainee, whether inserted or updated, is
        // linked to this user's uuid.
        loginData.trainees?.forEach { it ->
            val trainee = traineeDao.getByRemoteId(it.id)
            if (trainee == null) {
                val newTrainee = Trainee(it, userTrainee.uuid)
                traineeDao.insert(newTrainee)
            } else {
                trainee.updateData(it, userTrainee.uuid)
                traineeDao.update(trainee)
            }

        }
        // This timestamp is set last, so an exception in any earlier step leaves the previous
        // check time in place.
        userPreferenceManager.lastTokenCheck = Calendar.getInstance().time
    }

    fun connectionInfo(postInfo: PostInfoTrainee): ResponseInfoTrainee {
        val response = loginService.connectionInfo(postInfo).execute()
        return if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "connectionInfo")
        }
    }

    fun passwordLogin(pastLoginPassword: PostLoginPassword) {
        val response = loginService.passwordLogin(pastLoginPassword).execute()
        // Both branches of the if-expression end in Unit or a throw, so the method has no return
        // value and its only effect is the saved session.
        return if (response.isSuccessful && response.body() != null) {
            loginDataSave(response.body()!!)
        } else {
            throw ApiErrorManager.initFromResponse(
                response,
                "passwordLogin"
            )
        }
    }

    fun sendPinVerify(postLoginPinVerify: PostLoginPinVerify) {
        val response = loginService.pinVerify(postLoginPinVerify).execute()
        return if (response.isSuccessful && response.body() != null) {
            loginDataSave(response.body()!!)
        } else {
            throw ApiErrorManager.initFromResponse(response, "sendPinVerify")
        }
    }

    fun pinResend(postLoginV2: PostLoginV2): ResponsePin {
        val response = loginService.pinResend(postLoginV2).execute()
        return if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "pinResend")
        }
    }

    fun connectSsoStart(postSSoTrainee: PostSSoTrainee): ResponseSSO {
        val response = loginService.connectSsoStart(postSSoTrainee).execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(
                response, "connectSsoStart"
            )
        }

    }

    /**
     * Unlike the other login calls, this one takes the raw token string and builds the request
     * body itself.
     */
    fun connectSsoVerify(secretToken: String) {
        val response = loginService.connectSsoVerify(PostSsoTraineeVerify(secretToken)).execute()
        if (response.isSuccessful && response.body() != null) {
            loginDataSave(response.body()!!)
        } else {
            throw ApiErrorManager.initFromResponse(response, "connectSsoVerify")
        }
    }
}
