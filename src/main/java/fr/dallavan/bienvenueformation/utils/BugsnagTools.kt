/*
 * Routes diagnostic events to Bugsnag and Timber. The log and error helpers only leave STATE
 * breadcrumbs and write a Timber line, while the two notify methods send a report to Bugsnag.
 * Bugsnag keeps breadcrumbs and attaches them to the next reported error, so calling the log
 * helpers first gives that report context.
 */
package fr.dallavan.bienvenueformation.utils

import android.util.Log

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

import fr.dallavan.bienvenueformation.api.ApiException

import java.util.HashMap

import timber.log.Timber

object BugsnagTools {

    fun logData(key: String, data: String) {
        val metaData = HashMap<String, Any>()
        metaData[key] = data
        Bugsnag.leaveBreadcrumb("Log", metaData, BreadcrumbType.STATE)
        Timber.i("$key : $data")
    }

    fun logData(key: String, metadata: HashMap<String, Any>) {
        Bugsnag.leaveBreadcrumb(key, metadata, BreadcrumbType.STATE)
        Timber.i("$key : $metadata")
    }

    /**
     * Only whether localisation is given decides the fixed 'localisation' entry; its actual value
     * reaches only the Timber line, where null prints as 'null'.
     */
    fun logQuery(callString: String, localisation: String? = null, data: String? = null) {
        val metaData = HashMap<String, Any>()
        if (localisation != null) {
            metaData["localisation"] = "Repository call url"
        }
        metaData["call"] = callString
        if (data != null) {
            metaData["data"] = data
        }
        Bugsnag.leaveBreadcrumb("Log", metaData, BreadcrumbType.STATE)
        Timber.i("$callString : $localisation :$data")
    }

    fun notifyCustomException(
        exception: Exception,
        breadcrumbMessage: String? = null,
        metadata: HashMap<String, Any>? = null
    ) {
        // The breadcrumb needs both a message and metadata; with either one missing, only the
        // exception is reported.
        if (breadcrumbMessage != null && metadata != null)
            Bugsnag.leaveBreadcrumb(breadcrumbMessage, metadata, BreadcrumbType.STATE)
        Bugsnag.notify(exception)
        Timber.e(exception)
    }


    fun notifyException(exception: Throwable) {
        exception.printStackTrace()
        Bugsnag.notify(exception)
    }

    /**
     * Records the failing request and the API error fields as a breadcrumb without reporting an
     * exception; a null apiError gives empty strings for every field.
     */
    fun logErrorApi(apiException: ApiException) {
        val metaData = HashMap<String, Any>()

        metaData["apiException urlData"] = apiException.urlData
        metaData["apiError status"] =
            if (apiException.apiError != null) apiException.apiError?.status ?: "" else ""
        metaData["apiError title"] = apiException.apiError?.title ?: ""
        metaData["apiError type"] = apiException.apiError?.type ?: ""
        metaData["apiError detail"] = apiException.apiError?.detail ?: ""

        Bugsnag.leaveBreadcrumb(" logErrorApi", metaData, BreadcrumbType.STATE)
        Timber.i("${apiException.urlData} : ${apiException.apiError?.detail ?: ""}")
    }

    /**
     * A null throwable is ignored.
     */
    fun logErrorException(e: Throwable?) {
        if(e != null) {
            val metaData = HashMap<String, Any>()
            metaData["Exception message"] = e.message ?: ""
            metaData["StackTraceString"] = Log.getStackTraceString(e)
            Bugsnag.leaveBreadcrumb("logErrorException", metaData, BreadcrumbType.STATE)
            Timber.i("logErrorException ${e.message ?: ""}")
            e.printStackTrace()
        }
    }

}
