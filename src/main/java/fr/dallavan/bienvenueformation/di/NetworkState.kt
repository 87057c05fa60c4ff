/*
 * Describes the state of a load for observers. The companion supplies shared running and success
 * instances, plus a separate SUCCESS_FIRST one. error() builds a FAILED state with an optional
 * message and ApiException.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.api.ApiException

data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null,
    val apiException: ApiException? = null
) {
    companion object {
        val LOADED_FIRST = NetworkState(Status.SUCCESS_FIRST)
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?, apiException: ApiException? = null) =
            NetworkState(Status.FAILED, msg, apiException)
    }
}
