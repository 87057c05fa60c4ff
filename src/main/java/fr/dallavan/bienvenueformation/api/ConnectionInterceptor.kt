package fr.dallavan.bienvenueformation.api

import android.content.Context
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Refuses a call with ConnectivityException when the device has no network, and tells the shared
 * ConnectivityLiveData so the offline banner shows.
 */
class ConnectionInterceptor(
    private val context: Context,
    private val connectivityLiveData: ConnectivityLiveData
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (ConnectivityLiveData.checkCurrentConnection(context) == ConnectivityLiveData.NO_CONNECTION) {
            connectivityLiveData.notifyBadConnection()
            throw ConnectivityException()
        }
        return chain.proceed(chain.request())
    }
}
