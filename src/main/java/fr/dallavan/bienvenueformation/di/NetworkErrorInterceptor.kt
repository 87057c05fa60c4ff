/*
 * Wraps each call so that callers only see NetworkException on failure. It records a Bugsnag
 * breadcrumb for each response it receives, turns non-2xx responses into their HttpCode, and
 * classifies thrown exceptions.
 */
package fr.dallavan.bienvenueformation.di

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        return try {
            val response: Response = chain.proceed(original)
            val metaData = HashMap<String, Any>()
            metaData["localisation"] = "NetworkErrorInterceptor"
            // Only the query string is recorded, or an empty string if there is none.
            metaData["url"] = original.url.query ?: ""
            metaData["headers"] = original.headers.toString()
            Bugsnag.leaveBreadcrumb("Network call", metaData, BreadcrumbType.STATE)
            if (!response.isSuccessful) {
                val code = response.code
                // The response is closed before throwing, because the caller never gets it.
                response.close()
                throw NetworkException(HttpCode.from(code))
            }
            response
        } catch (exception: Exception) {
            // The NetworkException thrown inside try is caught here too, so it is rethrown
            // unchanged. Every other failure, including timeouts, becomes Unknown.
            when (exception) {
                is NetworkException -> throw exception
                is UnknownHostException, is ConnectException ->
                    throw NetworkException(HttpCode.NoNetwork)
                else -> throw NetworkException(HttpCode.Unknown)
            }
        }
    }
}
