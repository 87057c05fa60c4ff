/*
 * Receives PostResultManager outcomes: onSuccess gets the body or true, onDelay signals
 * connectivity loss, and onError gets an ApiException.
 */
package fr.dallavan.bienvenueformation.api

import java.io.IOException
import java.text.ParseException

interface PostRequestCallback {
    @Throws(ApiException::class, IOException::class, ParseException::class)
    fun onSuccess(data: Any)
    fun onDelay()
    @Throws(ApiException::class, IOException::class)
    fun onError(apiException: ApiException)
}
