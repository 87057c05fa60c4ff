/*
 * Declares, as a Retrofit interface, the login endpoints under api/login plus the api/nonce call,
 * covering password, PIN, QR code, SSO, OAuth, enterprise and demo access. No path has a trainee
 * segment and every method is a POST. ApiErrorManager therefore gives failures here only a
 * status-based title, with the error_unknown message.
 */
package fr.dallavan.bienvenueformation.api

import fr.dallavan.bienvenueformation.api.apiObjects.PostGoogleSSoBody
import fr.dallavan.bienvenueformation.api.apiObjects.info.ResponseInfo
import fr.dallavan.bienvenueformation.model.data.PostInfo
import fr.dallavan.bienvenueformation.model.mapper.LoginQR
import fr.dallavan.bienvenueformation.model.mapper.Nonce
import fr.dallavan.bienvenueformation.model.mapper.PostAxureLogin
import fr.dallavan.bienvenueformation.model.mapper.PostDemo
import fr.dallavan.bienvenueformation.model.mapper.PostEntrepriseAccess
import fr.dallavan.bienvenueformation.model.mapper.PostLogin
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPinVerify
import fr.dallavan.bienvenueformation.model.mapper.PostLoginV2
import fr.dallavan.bienvenueformation.model.mapper.PostSSO
import fr.dallavan.bienvenueformation.model.mapper.ResponseLogin
import fr.dallavan.bienvenueformation.model.mapper.ResponseSSO

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiLoginTrainerService {
    @FormUrlEncoded
    @POST("api/login/sso/adfs/validate")
    fun connectToSSO(@Field("secret_token") secretToken: String): Call<ResponseLogin>

    /**
     * Both tokens travel as fields of one url-encoded form body.
     */
    @FormUrlEncoded
    @POST("api/login/qr_login_validate")
    fun qrLoginValidate(@Field("qr_token") qrToken: String, @Field("validation_token") validationToken: String): Call<ResponseLogin>

    @POST("api/login/qr_login_request")
    fun getConnectionQrCOde(@Body postLogin: PostLogin): Call<LoginQR>

    @POST("api/login/oauth/google")
    fun connectWithGoogleSSO(@Body postGoogleSSoBody: PostGoogleSSoBody): Call<ResponseLogin>

    @POST("api/login/oauth/azure")
    fun connectionByAzure(@Body postLogin: PostAxureLogin): Call<ResponseLogin>

    @POST("api/login/enterprise_access")
    fun enterpriseAccess(@Body postLogin: PostEntrepriseAccess): Call<ResponseLogin>

    @POST("api/login/demo_access")
    fun demoAccess(@Body postLogin: PostDemo): Call<ResponseLogin>

    /**
     * Takes a prebuilt OkHttp RequestBody, so its bytes and media type are sent as given, without
     * the converter.
     */
    @POST("api/nonce")
    fun nonce(@Body signature: RequestBody): Call<Nonce>

    @POST("api/login/password_login")
    fun passwordLogin(@Body postLogin: PostLoginPassword): Call<ResponseLogin>

    @POST("api/login/pin_request")
    fun pinRequestRx(@Body postLogin: PostLoginV2): Call<ResponseLogin>

    /**
     * Returns the raw OkHttp ResponseBody without conversion; the caller must consume or close it
     * to release the connection.
     */
    @POST("api/login/pin_resend")
    fun pinResend(@Body postLogin: PostLoginV2): Call<ResponseBody>

    @POST("api/login/pin_verify")
    fun pinVerify(@Body postLogin: PostLoginPinVerify): Call<ResponseLogin>

    @POST("api/login/sso/adfs")
    fun ssoAdfsLogin(@Body postLogin: PostSSO): Call<ResponseSSO>

    @POST("api/login/info")
    fun connectionInfo(@Body postLogin: PostInfo): Call<ResponseInfo>

    @POST("api/login/token_check")
    fun tokenCheckV2(@Body postLogin: PostLogin): Call<ResponseLogin>
}
