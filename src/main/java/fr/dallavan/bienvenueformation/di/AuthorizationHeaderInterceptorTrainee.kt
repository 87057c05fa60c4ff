/*
 * Signs each trainee request locally, with no extra network call. It adds an Authorization header
 * built from the stored token, the trainee UUID, the device UUID, the current time in seconds and
 * a random nonce, plus a User-Agent header.
 */
package fr.dallavan.bienvenueformation.di

import android.util.Base64
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.utils.Crypto
import java.security.SecureRandom
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationHeaderInterceptorTrainee(
    private val userPreferenceManager: UserPreferenceManager
) : Interceptor {
    private val random = SecureRandom()

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // On ajoute les token d'authentification ici
        requestBuilder.addHeader(
            "Authorization", "Bearer ${getAuthToken(
                userPreferenceManager.token ?: "",
                userPreferenceManager.userTraineeUuid ?: "",
                userPreferenceManager.deviceUuid ?: ""
            )}"
        )
        requestBuilder.addHeader("User-Agent",  stringUserAgent)
        return chain.proceed(requestBuilder.build())
    }

    /**
     * With time 5000 and nonce 42, str is "<Base64 of SHA-256 of
     * token.5000.42>.uuid.device.5000.42", and that whole string is Base64-encoded without line
     * breaks.
     */
    private fun getAuthToken(token: String, uuid: String, deviceUid: String): String {
        val time = System.currentTimeMillis() / 1000
        // The nonce falls in the range 0 to 9999999.
        val nonce = random.nextInt(10000000)
        val str = "${Crypto.base64Encode(Crypto.sha256("$token.$time.$nonce"))}" +
                ".$uuid.$deviceUid.$time.$nonce"
        return Base64.encodeToString(str.toByteArray(), Base64.NO_WRAP) ?: ""
    }

}
