/*
 * A LiveData of connection levels: NO_CONNECTION 0, BAD_CONNECTION 1, GOOD_CONNECTION 2. Kotlin
 * runs the init block, then the networkCallback initializer, then the secondary constructor body.
 * So the callback exists by the time that body registers it. The system callback posts GOOD or NO
 * as networks come and go, and callers can push BAD or GOOD by hand. checkCurrentConnection gives
 * a one-off reading without creating an instance.
 */
package fr.dallavan.bienvenueformation.ui.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) :
    LiveData<Int>() {

    /**
     * postValue delivers on the main thread later. If the GOOD from init and this value are both
     * pending, observers get only this one.
     */
    constructor(application: Application) : this(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
        if (checkNetworkState())
            postValue(GOOD_CONNECTION)
        else
            postValue(NO_CONNECTION)
        // From API 24 the callback follows only the default network. Older versions use a request
        // built with the default settings.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(), networkCallback
            )
        }
    }

    init {
        postValue(GOOD_CONNECTION)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(GOOD_CONNECTION)
        }

        override fun onLost(network: Network) {
            postValue(NO_CONNECTION)
        }
    }

    private fun checkNetworkState(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, only Wi-Fi or cellular transport counts as connected. Other transports,
            // such as Ethernet, return false.
            val network = connectivityManager.activeNetwork ?: return false
            val nc = connectivityManager.getNetworkCapabilities(network) ?: return false
            when {
                nc.hasTransport(TRANSPORT_WIFI) || nc.hasTransport(TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            val nwInfo = connectivityManager.activeNetworkInfo ?: return false

            nwInfo.isConnected
        }
    }


    fun notifyBadConnection() {
        postValue(BAD_CONNECTION)
    }

    fun notifyGoodConnection() {
        postValue(GOOD_CONNECTION)
    }

    /**
     * `value` stays null until a posted value has been dispatched, for example right after
     * construction. In that case the state is measured directly and the result is both posted and
     * returned.
     */
    fun isConnected(): Int {
        return if (value == null){
            if (checkNetworkState()) {
                postValue(GOOD_CONNECTION)
                GOOD_CONNECTION
            } else {
                postValue(NO_CONNECTION)
                NO_CONNECTION
            }
        } else{
            value?:GOOD_CONNECTION
        }
    }


    companion object {
        const val NO_CONNECTION = 0
        const val BAD_CONNECTION = 1
        const val GOOD_CONNECTION = 2
        fun checkCurrentConnection(context: Context): Int {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Unlike checkNetworkState, on versions before API 23 an active network that is not
            // connected yields BAD_CONNECTION rather than NO_CONNECTION.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network =
                    connectivityManager.activeNetwork ?: return NO_CONNECTION
                val nc =
                    connectivityManager.getNetworkCapabilities(network)
                        ?: return NO_CONNECTION
                when {
                    nc.hasTransport(TRANSPORT_WIFI) || nc.hasTransport(TRANSPORT_CELLULAR) -> GOOD_CONNECTION
                    else -> NO_CONNECTION
                }
            } else {
                val nwInfo = connectivityManager.activeNetworkInfo
                    ?: return NO_CONNECTION
                if (nwInfo.isConnected) GOOD_CONNECTION else BAD_CONNECTION
            }
        }
    }
}
