/*
 * A shared base activity for trainer screens. On create it sets the soft-input mode, font scale
 * and orientation, tags crash reports with the trainer and device, and installs a back handler.
 * Through SynchroViewModel it checks for RSS update notes once on create and runs a version
 * handshake on every resume. From onPostCreate it watches the pending synchro count and
 * ConnectivityLiveData to toggle an offline banner and raise a need-sync notification. Each Rx
 * subscription is stored in disposableList under a fixed key, and onDestroy disposes them all and
 * unregisters the crash callback.
 */
package fr.dallavan.bienvenueformation.ui.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.OnErrorCallback
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.databinding.NavBarBinding
import fr.dallavan.bienvenueformation.databinding.OfflineLayoutBinding
import fr.dallavan.bienvenueformation.ui.rssUpdate.RssUpdateDialog
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.NeedSyncroNotification
import fr.dallavan.bienvenueformation.utils.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

open class BaseTrainerActivity : AppCompatActivity(){

    /**
     * Keyed by operation name. Each key holds only the latest subscription, because every starter
     * disposes the old entry before storing the new one. Subclasses can add entries but cannot
     * replace the map itself.
     */
    var disposableList = mutableMapOf<String, Disposable>()
        protected set
    /**
     * Subclasses fill one of these bindings. showOfflineDialog prefers the nav bar's offline view,
     * falls back to the offline card, and does nothing if neither binding is set.
     */
    protected var navbarBinding: NavBarBinding? = null
    protected var offlineLayoutBinding: OfflineLayoutBinding? = null

    private val connectivity: ConnectivityLiveData by inject()

    private var onErrorCallback: OnErrorCallback? = null

    private val synchroViewModel by viewModel<SynchroViewModel>()

    protected val userPreferenceManager: UserPreferenceManager by inject()
    protected val organisationPreferenceManager: OrganisationPreferenceManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        Util.adjustFontScale(this, resources)

        requestedOrientation =
            if (Util.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // Attaches the trainer id and device uuid to every crash event. Returning true keeps the
        // event instead of dropping it.
        val callback = OnErrorCallback { event ->
            event.setUser(
                userPreferenceManager.trainerId.toString(),
                "",
                userPreferenceManager.deviceUuid
            )
            true
        }
        // Kept so onDestroy can remove this exact callback. Without that, each created activity
        // would leave a callback registered on the global client.
        onErrorCallback = callback
        Bugsnag.addOnError(callback)

        // The default handler is installed only when no enabled back callback exists yet, so a
        // handler registered earlier takes precedence.
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.addCallback(this) {
                // With more than one fragment and a container view present, back replaces the
                // container with fragments[0] instead of popping a back stack. For example, with
                // two fragments attached, the first one in the manager's list is shown again.
                if (supportFragmentManager.fragments.size > 1 && findViewById<View?>(R.id.container) != null) {
                    val fragment = supportFragmentManager.fragments[0]
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, fragment, fragment.tag).commitNow()
                } else
                    DialogTools.showConfirmDialog(
                        this@BaseTrainerActivity,
                        R.string.string_close_title,
                        R.string.string_close
                    ) {
                        // The activity finishes only when the user confirms the close dialog.
                        finish()
                    }
            }
        }
        checkRssNotificationEnabled()
    }

    override fun onResume() {
        super.onResume()
        handshakeAsync()
    }

    private fun checkRssNotificationEnabled() {
        // Runs once per onCreate. On completion, if the view model holds a last RSS update, its
        // version name is saved as read before the dialog for its id opens, so it counts as read
        // however the dialog is closed. Errors are only reported.
        disposableList["checkRssUpdates"]?.dispose()
        disposableList["checkRssUpdates"] = synchroViewModel.checkRssUpdates()
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    BugsnagTools.logErrorException(it)
                },
                onComplete = {
                    if (synchroViewModel.lastRssUpdate != null) {
                        userPreferenceManager.lastReadRssUpdate = synchroViewModel.lastRssUpdate!!.versionName
                        RssUpdateDialog.openRssUpdateDialog(
                            supportFragmentManager,
                            synchroViewModel.lastRssUpdate!!.id
                        )
                    }
                })
    }

    /**
     * Called from every onResume, so a new handshake replaces any that is still pending. A result
     * of -1 is logged as a skip. Any value above 152 logs a bad version and shows a dialog whose
     * action opens the store details page for this package. Other values, and errors, only log or
     * do nothing.
     */
    private fun handshakeAsync() {
        Timber.tag("debug").i("try handshakeAsync")

        disposableList["handshakeRx"]?.dispose()
        disposableList["handshakeRx"] = synchroViewModel.handshakeRx()
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    Timber.tag("debug").e("handshake error %s", it.message)
                    Timber.e(it)
                }, onSuccess = {
                    if (it == -1) {
                        BugsnagTools.logData("handshakeAsync", "handshake skip ")
                    } else if (it > 152) {
                        BugsnagTools.logData("handshakeAsync", "handshake bad version $it")
                        // bad version
                        DialogTools.showDialogBadMinVersion(this) {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=fr.dallavan.bienvenueformation")
                            )
                            startActivity(intent)
                        }
                    }
                }
            )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A positive count refreshes the need-sync notification. A count of zero shows the banner
        // unless connectivity is 2; for example, count 0 with state 1 shows it, and with state 2
        // hides it. A null count is ignored.
        synchroViewModel.synchroCount.observe(this@BaseTrainerActivity) { count: Int? ->
            if (count != null) {
                if (count > 0) {
                    updateOfflineNotification()
                } else {
                    // 2 means a good connection
                    showOfflineDialog(connectivity.isConnected() != 2)
                }
            }
        }
        // States 0 and 1 show the banner and refresh the notification, state 2 hides the banner,
        // and any other value is ignored.
        connectivity.observe(this) { integer: Int -> this.onConnectivityChange(integer) }
    }

    /**
     * This only toggles the visibility of a banner view; no dialog is created.
     */
    fun showOfflineDialog(isVisible: Boolean) {
        if (isVisible) {
            if (navbarBinding?.navBarOffline != null){
                navbarBinding?.navBarOffline?.visibility = View.VISIBLE
            } else {
                offlineLayoutBinding?.cardOfflineNotification?.visibility = View.VISIBLE
            }
        } else {
            if (navbarBinding?.navBarOffline != null){
                navbarBinding?.navBarOffline?.visibility = View.GONE
            } else {
                offlineLayoutBinding?.cardOfflineNotification?.visibility = View.GONE
            }
        }
    }

    private fun onConnectivityChange(connectivity: Int) {
        when (connectivity) {
            0, 1 -> noConnection()
            2 -> goodConnection()
        }
    }

    private fun goodConnection() {
        showOfflineDialog(false)
    }

    private fun noConnection() {
        showOfflineDialog(true)
        updateOfflineNotification()
    }

    /**
     * Queries the number of pending synchro elements. When it is above zero, shows the need-sync
     * notification, using trainer id 0 when the id is null, then schedules a notification and
     * alarm for that count. A count of zero or less changes nothing, and errors only print a stack
     * trace.
     */
    private fun updateOfflineNotification() {

        disposableList["getNbElementSyncro"]?.dispose()
        disposableList["getNbElementSyncro"] = synchroViewModel.getNbElementSyncro().observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeBy(
            onError = {
                it.printStackTrace()
            }, onSuccess = {
                if (it > 0) {
                    NeedSyncroNotification.show(this, it, userPreferenceManager.trainerId ?: 0)
                    // The nested subscription has its own key, so a later refresh cancels it
                    // separately from the count query.
                    disposableList["addNotificationAndAlarmRX"]?.dispose()
                    disposableList["addNotificationAndAlarmRX"] =
                        synchroViewModel.addNotificationAndAlarmRX(this, it).observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribeBy(
                            onError = {
                                it.printStackTrace()
                            }, onComplete = {

                            }
                        )
                }
            }
        )
    }

    override fun onDestroy() {
        // Disposes every stored subscription before super.onDestroy, so no main-thread callback
        // runs against a destroyed activity.
        disposableList.forEach { (_, disposable) ->
            disposable.dispose()
        }
        onErrorCallback?.let { Bugsnag.removeOnError(it) }
        onErrorCallback = null
        super.onDestroy()
    }

    /**
     * Opens the system app-details settings screen for this package, where the user can change its
     * permissions.
     */
    fun openAutorisationScreen() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", applicationContext.packageName, null)
        )
        startActivity(intent)
    }
}
