/*
 * Schedules and cancels exact wake-up broadcast alarms, each identified by a database notification
 * id used as the PendingIntent request code. Both methods lazily fetch and cache one AlarmManager
 * and build the same kind of PendingIntent. Any exception is reported to Bugsnag with a breadcrumb
 * instead of being thrown.
 */
package fr.dallavan.bienvenueformation.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

import java.util.HashMap

object AlarmUtils {

    /**
     * Filled from the first context passed to either method and reused on every later call.
     */
    var alarmMgr: AlarmManager? = null

    fun cancel(context: Context, intent: Intent, notificationBDDId: Int) {
        if (alarmMgr == null) {
            alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }
        try {

            // For cancel to reach a scheduled alarm, this must match the PendingIntent built in
            // add: the same request code and an equal intent.
            val pi = PendingIntent.getBroadcast(
                context,
                notificationBDDId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmMgr?.cancel(pi)
        } catch (e: Exception) {
            val metaData = HashMap<String, Any>()
            metaData["localisation"] = "AlarmUtils cancel"
            metaData["Error"] = e.message ?: ""
            Bugsnag.leaveBreadcrumb("Exception", metaData, BreadcrumbType.STATE)
            e.printStackTrace()
            Bugsnag.notify(e)
        }
    }

    fun add(context: Context, intent: Intent, notificationBDDId: Int, time: Long) {
        if (alarmMgr == null) {
            alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }
        try {
            val pi = PendingIntent.getBroadcast(
                context,
                notificationBDDId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // RTC_WAKEUP reads time as wall-clock epoch milliseconds and wakes the device; a
            // second call with the same id and intent replaces the earlier alarm.
            alarmMgr?.setExact(
                AlarmManager.RTC_WAKEUP,
                time,
                pi
            )

        } catch (e: Exception) {
            val metaData = HashMap<String, Any>()
            metaData["localisation"] = "AlarmUtils cancel"
            metaData["Error"] = e.message ?: ""
            Bugsnag.leaveBreadcrumb("Exception", metaData, BreadcrumbType.STATE)
            e.printStackTrace()
            Bugsnag.notify(e)
        }
    }

}
