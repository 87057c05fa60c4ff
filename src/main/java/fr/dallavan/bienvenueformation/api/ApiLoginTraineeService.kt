/*
 * Declares, as a Retrofit interface, the POST endpoints used when a trainee logs in; each method
 * returns a Call that sends nothing until it is executed or enqueued. Request bodies and responses
 * pass through whatever converter the Retrofit instance is built with. Every path contains
 * separate trainee and login segments, so a 403 from any of them goes through the detail table in
 * ApiErrorManager.
 */
package fr.dallavan.bienvenueformation.api

import fr.dallavan.bienvenueformation.api.apiObjects.DataPin
import fr.dallavan.bienvenueformation.api.apiObjects.PostGoogleSSoBody
import fr.dallavan.bienvenueformation.api.apiObjects.PostInfoTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostLoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostSSoTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.PostSsoTraineeVerify
import fr.dallavan.bienvenueformation.api.apiObjects.ResponseLoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.ResponsePin
import fr.dallavan.bienvenueformation.api.apiObjects.info.ResponseInfoTrainee
import fr.dallavan.bienvenueformation.model.mapper.PostAxureLogin
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPinVerify
import fr.dallavan.bienvenueformation.model.mapper.PostLoginV2
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All the api call need by the login phase
 */
interface ApiLoginTraineeService {

    /**
     * A 404 here with detail NO_TRAINEE_FOUND maps to error_login_mail_not_valide, since urlData
     * then holds POST, trainee, login and info.
     */
    @POST("api/trainee/login/info")
    fun connectionInfo(@Body postLogin: PostInfoTrainee ): Call<ResponseInfoTrainee>

    @POST("api/trainee/login/password_login")
    fun passwordLogin(@Body postLogin: PostLoginPassword): Call<ResponseLoginTrainee>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than below any
     * path in the base URL, unlike the sibling endpoints.
     */
    @POST("/api/trainee/login/oauth_azure_verify")
    fun connectionByAzure(@Body postLogin: PostAxureLogin): Call<ResponseLoginTrainee>

    @POST("api/trainee/login/oauth_google_verify")
    fun connectionByGoogle(@Body postLogin: PostGoogleSSoBody): Call<ResponseLoginTrainee>

    @POST("api/trainee/login/pin_request")
    fun pinRequest(@Body postLogin: PostLoginTrainee): Call<DataPin>

    @POST("api/trainee/login/pin_resend")
    fun pinResend(@Body postLogin: PostLoginV2): Call<ResponsePin>

    @POST("api/trainee/login/pin_verify")
    fun pinVerify(@Body postLogin: PostLoginPinVerify): Call<ResponseLoginTrainee>

    @POST("api/trainee/login/sso_start")
    fun connectSsoStart(@Body postLogin: PostSSoTrainee): Call<ResponseSSO>

    @POST("api/trainee/login/sso_verify")
    fun connectSsoVerify(@Body postSsoTraineeVerify: PostSsoTraineeVerify): Call<ResponseLoginTrainee>
}
