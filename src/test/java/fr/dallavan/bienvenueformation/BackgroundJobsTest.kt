package fr.dallavan.bienvenueformation

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import org.robolectric.shadows.ShadowNetwork
import androidx.navigation.fragment.NavHostFragment
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import fr.dallavan.bienvenueformation.ui.error.ErrorDialog
import fr.dallavan.bienvenueformation.ui.help.HelpDialog
import fr.dallavan.bienvenueformation.ui.login.LoginMainFragment
import im.crisp.client.ChatActivity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.Date
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import android.app.AlarmManager
import android.app.NotificationManager
import fr.dallavan.bienvenueformation.utils.AlarmUtils
import fr.dallavan.bienvenueformation.ui.day.NotificationBroadcastReceiver
import fr.dallavan.bienvenueformation.model.data.NotificationTrainerSetting
import fr.dallavan.bienvenueformation.data.NotificationRepository
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import fr.dallavan.bienvenueformation.stubserver.ReleaseNote
import fr.dallavan.bienvenueformation.ui.rssUpdate.RssUpdateDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.worker.SynchronisationTraineeWorker
import fr.dallavan.bienvenueformation.worker.SynchronisationTrainerWorker
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The background and common jobs, as MyApplication and the activities run them. */
class BackgroundJobsTest : AppTest() {
    companion object {
        /** WorkManager's parameters for a worker built outside its scheduler. */
        fun params(context: Context) = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            SynchronousExecutor(), WorkManagerTaskExecutor(SynchronousExecutor()), androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
    }

    private val koin get() = GlobalContext.get()
    private val prefs get() = koin.get<UserPreferenceManager>()

    @After
    fun restoreServer() {
        synchronized(server.store) {
            server.tokenLifetimeSeconds = 30 * 86400L
            server.store.organization.min_android_version = 150
            server.store.release_notes.removeAll { it.id != "1.11.2" }
            server.store.section(1)!!.name = "Sécurité au travail - groupe A"
        }
    }

    private fun loginTrainer() =
        koin.get<LoginRepository>().passwordLogin(PostLoginPassword("paul.martin@example.org", "formateur123", prefs.deviceUuid ?: ""))

    private fun loginTrainee() =
        koin.get<LoginTraineeRepository>().passwordLogin(PostLoginPassword("alice.bernard@example.org", "stagiaire123", prefs.deviceUuid ?: ""))

    /** A change on the server after the last sync: its times are in seconds, so one second later. */
    private fun renameSection(name: String) {
        Thread.sleep(1100)
        synchronized(server.store) { server.store.section(1)!!.also { it.name = name; server.store.touch(it) } }
    }

    private fun sectionName() = koin.get<SectionDao>()[1]?.name

    /** A loop's run is over and its next one waits. */
    private fun synced() = prefs.lastSynchro != null &&
        koin.get<ApplicationViewModel>().synchroOutState.value == ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun shows(activity: Activity, text: String) = shows(activity.window.decorView, text)

    private fun loggedOutToLogin(): Boolean =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == MainLoginActivity::class.java.name

    // The trainer's foreground loop brings the server's changes into Room and onto the dashboard, every 5 minutes
    @Test
    fun trainerSyncLoopBringsServerChangesToTheDashboard() {
        loginTrainer()
        val activity = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        assertTrue(settle(60) { synced() && sectionName() != null })

        renameSection("Groupe A renommé")
        // the loop's next tick comes 5 minutes after its last run ends: time goes on each time it rests, until
        // the change is in Room. The cards go by day, and which one shows first depends on how much of the first
        // sync had landed when the list first filled in: the test goes to the section's card, as a person swipes
        val cards = activity.findViewById<RecyclerView>(R.id.dashboard_training_recycler_view)
        assertTrue(settle(30) {
            if (synced() && sectionName() != "Groupe A renommé")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ApplicationViewModel.DELAY_SYNCHRO))
            val card = (cards.adapter as DashboardAdapter).list.indexOfFirst { it.day?.sectionId == 1 }
            if (card >= 0) cards.scrollToPosition(card)
            sectionName() == "Groupe A renommé" && shows(activity, "Groupe A renommé")
        })
    }

    // An expired token ends the trainer's session and opens the log-in screen
    @Test
    fun trainerWithAnExpiredTokenIsLoggedOut() {
        server.tokenLifetimeSeconds = -1
        loginTrainer()
        Robolectric.buildActivity(MainActivityTrainer::class.java).setup()
        assertTrue(settle { loggedOutToLogin() })
        assertFalse(prefs.isTrainer())
    }

    // The trainee's loop, started by any resumed screen of the app, brings the server's changes into Room
    // (a plain activity stands for the trainee's screens)
    @Test
    fun traineeSyncLoopBringsServerChangesToRoom() {
        loginTrainee()
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(settle { synced() && sectionName() != null })

        renameSection("Groupe A renommé")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ApplicationViewModel.DELAY_SYNCHRO))
        assertTrue(settle { sectionName() == "Groupe A renommé" })
    }

    // An expired token ends the trainee's session too
    @Test
    fun traineeWithAnExpiredTokenIsLoggedOut() {
        server.tokenLifetimeSeconds = -1
        loginTrainee()
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(settle { loggedOutToLogin() })
        assertFalse(prefs.isTrainee())
    }

    private fun runWorker(cls: Class<out Worker>): ListenableWorker.Result {
        val app = RuntimeEnvironment.getApplication()
        val worker = WorkManagerImpl.getInstance(app).configuration.workerFactory.createWorkerWithDefaultFallback(app, cls.name, params(app))
        return (worker as Worker).doWork()
    }

    // The daily workers, built by Koin's worker factory, synchronise the logged-in role only
    @Test
    fun dailyWorkersSynchroniseTheLoggedInTrainer() {
        loginTrainer()
        assertTrue(runWorker(SynchronisationTraineeWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(null, sectionName())
        assertTrue(runWorker(SynchronisationTrainerWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(server.store.section(1)!!.name, sectionName())
    }

    @Test
    fun dailyTraineeWorkerSynchronisesTheLoggedInTrainee() {
        loginTrainee()
        assertTrue(runWorker(SynchronisationTraineeWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(server.store.section(1)!!.name, sectionName())
    }

    /** The log-in counts as a handshake; the next one is due 12 hours later. */
    private fun loginTrainerHalfADayAgo() {
        loginTrainer()
        prefs.lastHasthandshakeDate = Date(System.currentTimeMillis() - 13 * 3600_000L)
    }

    private fun minVersionDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == RuntimeEnvironment.getApplication().getString(R.string.error_min_version)
    }

    // A server minimum above 152 opens the blocking update dialog, whose button opens the store
    @Test
    fun minVersionAboveTheAppsOpensTheUpdateDialog() {
        synchronized(server.store) { server.store.organization.min_android_version = 153 }
        loginTrainerHalfADayAgo()
        val activity = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        assertTrue(settle { minVersionDialog() != null })

        minVersionDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=fr.dallavan.bienvenueformation", shadowOf(activity).nextStartedActivity.dataString)
    }

    // The seeded minimum (150) lets the app run without a dialog
    @Test
    fun minVersionAtOrBelowTheAppsShowsNothing() {
        loginTrainerHalfADayAgo()
        Robolectric.buildActivity(MainActivityTrainer::class.java).setup()
        assertTrue(settle { prefs.lastHasthandshakeDate!!.time > System.currentTimeMillis() - 60_000 })
        settle(1)
        assertEquals(null, minVersionDialog())
    }

    // A release note newer than the app, from the update service, is shown once in RssUpdateDialog
    @Test
    fun newReleaseNoteIsShownOnce() {
        synchronized(server.store) {
            server.store.release_notes.add(ReleaseNote("1.12.0", "[1.12.0] Nouveautés", "Nouveautés.", "<p>Nouveautés.</p>", 0))
        }
        loginTrainer()
        val first = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        assertTrue(settle {
            (first.supportFragmentManager.findFragmentByTag(RssUpdateDialog.TAG) as? RssUpdateDialog)?.view
                ?.findViewById<TextView>(R.id.t_title)?.text == "[1.12.0] Nouveautés"
        })

        val second = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        assertFalse(settle(3) { second.supportFragmentManager.findFragmentByTag(RssUpdateDialog.TAG) != null })
    }

    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /**
     * Syncs the trainer with these notification settings; the open survey entry (seeded 601) gets a reminder
     * alarm, which fires. Gives the stored notification's id.
     */
    private fun fireSurveyEntryReminder(settings: NotificationTrainerSetting): Int {
        AlarmUtils.alarmMgr = null // the app's AlarmManager, not a former test's
        loginTrainer()
        // the trainer's notification settings dialog stores them (none stored: reminders are off)
        prefs.putNotificationTrainerSetting(settings).blockingAwait()
        runWorker(SynchronisationTrainerWorker::class.java)
        val alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms.single {
            val id = shadowOf(it.operation).savedIntent.getIntExtra(NotificationBroadcastReceiver.EXTRA_NOTIF_ID, -1)
            koin.get<NotificationRepository>().getNotificationById(id)?.types == NotificationEnum.TRAINER_SURVEY_ENTRIES.value
        }
        alarm.operation!!.send()
        return shadowOf(alarm.operation).savedIntent.getIntExtra(NotificationBroadcastReceiver.EXTRA_NOTIF_ID, -1)
    }

    // A scheduled reminder fires the receiver, which posts it on the app's channel; a tap opens the entry
    @Test
    fun reminderAlarmPostsTheNotificationAndItsTapOpensTheEntry() {
        fireSurveyEntryReminder(NotificationTrainerSetting())
        assertTrue(settle { notifications.allNotifications.isNotEmpty() })
        val notification = notifications.allNotifications.single()
        assertEquals("BIENVENUE_FORMATION_CHANNEL_ID", notification.channelId)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_trainer_survey_entries_title),
            notification.extras.getString(android.app.Notification.EXTRA_TITLE))

        val tap = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivityTrainer::class.java, tap).setup().get()
        assertTrue(settle {
            generateSequence { shadowOf(activity).nextStartedActivity }.any { it.dataString == "${server.url}survey/3f6c2a9e-0d1b-4b7a-8c55-000000000601" }
        })
    }

    // With the trainer's setting off, the reminder is dropped, not posted
    @Test
    fun reminderIsDroppedWhenTheSettingIsOff() {
        val id = fireSurveyEntryReminder(NotificationTrainerSetting(canSurveyEntries = false))
        assertTrue(settle { koin.get<NotificationRepository>().getNotificationById(id) == null })
        assertTrue(notifications.allNotifications.isEmpty())
    }

    // The help dialog opens the help centre's address, and the support chat
    @Test
    fun helpDialogOpensTheHelpCentreAndTheSupportChat() {
        val activity = Robolectric.buildActivity(MainLoginActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.m_nav_login) as NavHostFragment
        assertTrue(settle { host.childFragmentManager.primaryNavigationFragment is LoginMainFragment })
        val choice = host.childFragmentManager.primaryNavigationFragment!!
        choice.requireView().findViewById<View>(R.id.b_help).tap()
        shadowOf(Looper.getMainLooper()).idle()
        val help = choice.childFragmentManager.findFragmentByTag(HelpDialog.TAG)!!.requireView()

        help.findViewById<View>(R.id.b_help).tap()
        assertEquals("https://help-center.example/fr/category/application-android-1ecwd62/", shadowOf(activity).nextStartedActivity.dataString)
        help.findViewById<View>(R.id.b_crisp).tap()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        Robolectric.buildActivity(ChatActivity::class.java, chat).setup()
    }

    // The error dialog's report goes to Bugsnag (whose server is not reached here), then the dialog closes
    @Test
    fun errorDialogSendsTheReportToBugsnag() {
        val reports = CopyOnWriteArrayList<Event>()
        val capture = OnErrorCallback { reports.add(it); false }
        Bugsnag.addOnError(capture)
        try {
            val activity = Robolectric.buildActivity(MainLoginActivity::class.java).setup().get()
            ErrorDialog.showDialogError(activity.supportFragmentManager, R.string.error, R.string.error_unknown)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG)!!
            dialog.requireView().findViewById<View>(R.id.b_report).tap()
            assertTrue(settle { dialog.requireView().findViewById<View>(R.id.c_view_report).visibility == View.VISIBLE })

            dialog.requireView().findViewById<TextView>(R.id.e_help).text = "L'émargement ne s'ouvre pas"
            dialog.requireView().findViewById<TextView>(R.id.e_help_email).text = "paul.martin@example.org"
            dialog.requireView().findViewById<View>(R.id.b_send).tap()
            assertTrue(settle { reports.any { it.originalError?.message == "Custom error paul.martin@example.org" } })
            assertTrue(settle { activity.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG) == null })
        } finally {
            Bugsnag.removeOnError(capture)
        }
    }

    // When the network drops the banner shows, and a change kept for later raises the "elements to sync" reminder
    @Test
    fun offlineBannerAndElementsToSyncReminder() {
        loginTrainer()
        val activity = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        assertTrue(settle(30) { synced() })
        val attendanceId = synchronized(server.store) { server.store.trainer_attendances.first { it.trainer_id == 1 && it.section_id == 1 }.id }

        // the host's part: the device loses its network
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertTrue(settle { activity.findViewById<View>(R.id.card_offline_notification).visibility == View.VISIBLE })

        koin.get<TrainerAttendanceRepository>().patchTrainerAttendance(attendanceId, "present")
        val title = activity.resources.getQuantityString(R.plurals.offline, 1, 1)
        assertTrue(settle { notifications.allNotifications.any { it.extras.getString(android.app.Notification.EXTRA_TITLE) == title } })
    }
}
