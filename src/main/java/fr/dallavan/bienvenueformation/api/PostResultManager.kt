/*
 * Runs a Retrofit Call synchronously and routes the outcome to a PostRequestCallback.
 */
package fr.dallavan.bienvenueformation.api

import java.io.IOException
import java.text.ParseException
import retrofit2.Call
import retrofit2.Response

/**
 * Permet d'effectuer une requete post et de renvoyer le résultat via une callback
 *
 */
object PostResultManager {
    @Throws(ApiException::class, IOException::class, ParseException::class)
    fun managePostRequest(request: Call<*>, callback: PostRequestCallback) {
        try {
            // execute blocks the calling thread until the response arrives.
            val result: Response<*> = request.execute()
            if (result.isSuccessful) {
                if (result.body() != null) {
                    callback.onSuccess(result.body()!!)
                } else {
                    // A successful reply without a body still reports success, passing true.
                    callback.onSuccess(true)
                }
            } else {
                // The error context is the path segments as list text, e.g. [api, sections, 12,
                // close].
                callback.onError(ApiErrorManager.initFromResponse(result, request.request().url.pathSegments.toString()))
            }
        } catch (e: ConnectivityException) {
            callback.onDelay()
        }
    }
}
