/*
 * Signs each outgoing trainer API request with a token bound to a fresh server nonce. For every
 * intercepted request it checks that the stored credentials exist, fetches a nonce synchronously
 * through ApiLoginTrainerService, and hashes the stored token together with that nonce. It then
 * forwards the request with Authorization and User-Agent headers. A failed nonce call raises an
 * error built by ApiErrorManager instead of returning a response.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiLoginTrainerService
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.utils.Crypto
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class AuthorizationHeaderInterceptor(
    private val apiLoginTrainerService: ApiLoginTrainerService,
    private val preference: PreferencesHelper,
    private val userPreferenceManager: UserPreferenceManager
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        Timber.i("deviceUId ${userPreferenceManager.deviceUuid}, " +
                "trainerId ${userPreferenceManager.trainerId}")

        // Throwing here means the original request is never sent, and the caller receives
        // TokenExpireException from its call.
        if (preference.deviceUId == null ||
            userPreferenceManager.token == null ||
            userPreferenceManager.trainerId == null) {
            // pas de jeton, inutile d'aller plus loin
            throw TokenExpireException()
        }

        // Récupération du nonce
        val postRequest =
            """{"deviceUId":"${userPreferenceManager.deviceUuid}", "trainerId":"${userPreferenceManager.trainerId}"}"""
                .toRequestBody("application/json".toMediaTypeOrNull())

        // execute() blocks on the interceptor's thread, so each request costs one extra round trip
        // to the nonce endpoint before it leaves.
        val nonceRequest =
            apiLoginTrainerService.nonce(postRequest).execute()

        if (nonceRequest.isSuccessful) {

            // A successful response with no body still aborts the request, with a plain Exception.
            val nonce = nonceRequest.body() ?: throw Exception("empty nonce data")

            // The hash is SHA-256 over "<stored token>.<nonce>", Base64-encoded. The header then
            // sends "Bearer <hash>.<nonce>", with the nonce in clear after the dot.
            val token = Crypto.base64Encode(
                Crypto.sha256(
                    "${userPreferenceManager.token ?: ""}.${nonce.nonce}"
                )
            )
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $token.${nonce.nonce}")
                    .addHeader("User-Agent", stringUserAgent)
                    .build()
            )
        } else {
            // Erreur
            throw ApiErrorManager.initFromResponse(nonceRequest, "nonce")
        }

        return Response.Builder()
            .code(402)
            .message("Time-out nonce")
            .protocol(Protocol.HTTP_2)
            .request(chain.request())
            .body("".toResponseBody("text/html; charset=utf-8".toMediaType()))
            .build()

    }
}
