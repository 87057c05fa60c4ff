/*
 * Decides whether the app must show its lock screen, and shows the confirmation dialogs for
 * turning the lock on or off for the app and for emargement. isNeedLockScreen adds the stored lock
 * delay to the time of the last lock check and compares that deadline with now. The four dialog
 * functions share one title and differ only in their message, each passing its positive callback
 * straight to DialogTools.
 */
package fr.dallavan.bienvenueformation.ui.lockScreen

import android.content.Context
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.utils.DialogTools
import java.util.Calendar
import timber.log.Timber

object LockScreenManager {

    init {
        Timber.tag("debug").i("init LockScreenManager")
    }

    /**
     * A lock is needed only when a trainer id is set and lock mode is explicitly true. In every
     * other case, including a null flag, this returns false.
     */
    fun isNeedLockScreen(userPreferenceManager: UserPreferenceManager): Boolean {
        if (userPreferenceManager.trainerId != null) {
            if (userPreferenceManager.isLockModeEnable == true) {
                val now = Calendar.getInstance()
                val lastLock = Calendar.getInstance()
                // Precondition: lastLockCheck must be set whenever lock mode is on, or this throws
                // NullPointerException.
                lastLock.time = userPreferenceManager.lastLockCheck!!
                // A null lockTimeSecond counts as zero, so any moment after the last check locks.
                // Example: a check at 10:00:00 with a 300 s delay gives a deadline of 10:05:00, so
                // at 10:05:01 this returns true.
                lastLock.add(Calendar.SECOND, userPreferenceManager.lockTimeSecond ?: 0)
                // The comparison is strict, so at exactly the deadline no lock is needed yet.
                return lastLock.time < now.time
            }
        }
        return false
    }


    /**
     * When the context is null, no dialog is shown and the callback never runs, and the same holds
     * for the other three dialogs.
     */
    fun dialogLockAppInit(context: Context?, positiveCallback: () -> Unit) {
        context?.let { ctx ->
            DialogTools.showDialog(
                ctx,
                ctx.getString(R.string.lock_screen_title),
                ctx.getString(R.string.lock_screen_param_init_app),
                true,
                positiveCallback
            )
        }
    }

    fun dialogLockAppCancel(context: Context?, positiveCallback: () -> Unit) {
        context?.let { ctx ->
            DialogTools.showDialog(
                ctx,
                ctx.getString(R.string.lock_screen_title),
                ctx.getString(R.string.lock_screen_param_cancel_app),
                true,
                positiveCallback
            )
        }
    }

    fun dialogLockEmargementInit(context: Context?, positiveCallback: () -> Unit) {
        context?.let { ctx ->
            DialogTools.showDialog(
                ctx,
                ctx.getString(R.string.lock_screen_title),
                ctx.getString(R.string.lock_screen_param_init_emargement),
                true,
                positiveCallback
            )
        }
    }

    fun dialogLockEmargementCancel(context: Context?, positiveCallback: () -> Unit) {
        context?.let { ctx ->
            DialogTools.showDialog(
                ctx,
                ctx.getString(R.string.lock_screen_title),
                ctx.getString(R.string.lock_screen_param_cancel_emargement),
                true,
                positiveCallback
            )
        }
    }

}
