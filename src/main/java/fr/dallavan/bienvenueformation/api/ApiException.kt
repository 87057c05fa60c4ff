package fr.dallavan.bienvenueformation.api

import fr.dallavan.bienvenueformation.api.apiObjects.ApiError

/**
 * Extends Exception. Class contain api param
 */
class ApiException : Exception() {
    /**
     * Null when the error body could not be parsed.
     */
    var apiError: ApiError? = null
    /**
     * Path segments with the HTTP method appended last.
     */
    var urlData: List<String> = emptyList()
}
