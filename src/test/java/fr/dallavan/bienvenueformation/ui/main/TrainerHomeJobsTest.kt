/*
 * Holds TrainerHomeTest, a base class of helpers for trainer tests, and TrainerHomeJobsTest, which
 * logs in with logInTrainer, opens MainActivityTrainer and drives its dashboard, sessions,
 * calendar, survey and account screens. openHome keeps the controller in home so the @After method
 * closeHome can end the activity after each test. openAccount also waits until the first sync is
 * over before any account action. DeviceCalendar is a ContentProvider registered under the
 * calendar authority in one test. It answers queries with one calendar and keeps inserted events
 * in a map that the test reads.
 */
package fr.dallavan.bienvenueformation.ui.main

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.AppDatabase
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.account.AccountFragment
import fr.dallavan.bienvenueformation.ui.account.NotificationSettingTrainerDialog
import fr.dallavan.bienvenueformation.ui.calendar.CalendarFragment
import fr.dallavan.bienvenueformation.ui.calendar.ChoseCalendarDialog
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardAdapter
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardFragment
import fr.dallavan.bienvenueformation.ui.day.DayFragment
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginMethode
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.session.DayListAdapter
import fr.dallavan.bienvenueformation.ui.session.SessionFragment
import fr.dallavan.bienvenueformation.ui.trainerSurveyEntries.TrainerSurveyEntriesListFragment
import java.time.Duration
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The trainer's home after the app's own password log-in, and its account screen's dialogs. */
abstract class TrainerHomeTest : AppTest() {

    /**
     * Null until openHome runs. closeHome uses safe calls, so a test that never opens the home
     * still ends cleanly.
     */
    var home: ActivityController<MainActivityTrainer>? = null

    /**
     * Runs the full setup and keeps the controller in home before returning the activity.
     */
    fun openHome() = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().also { home = it }.get()

    /** Ends the screens before the app stops, so no late background result reaches them afterwards. */
    @After
    fun closeHome() {
        // Ends the activity in lifecycle order, then lets one settle step run.
        home?.pause()?.stop()?.destroy()
        settle(1)
    }

    /**
     * Logs in first, since the home needs a stored trainer session.
     */
    fun openAccount(): MainActivityTrainer {
        logInTrainer()
        val activity = openHome()
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.nav_bar_account
        // once the home's first timed synchronisation, which writes the trainer's profile again, is over
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is AccountFragment &&
            get<UserPreferenceManager>(UserPreferenceManager::class.java).lastSynchro != null &&
            get<ApplicationViewModel>(ApplicationViewModel::class.java).synchroOutState.value == ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE })
        // The account screen is up and the sync is paused once this returns.
        return activity
    }

    /** A dialog fragment shown by the screen in the container, or by the activity. */
    fun fragment(activity: MainActivityTrainer, tag: String): Fragment {
        // A lambda, re-run on each call so it sees fragments added later. It tries the activity's
        // manager, then the container fragment's children. A fragment with no view yet counts as
        // missing.
        val find = {
            (activity.supportFragmentManager.findFragmentByTag(tag)
                ?: activity.supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.findFragmentByTag(tag))
                ?.takeIf { it.view != null }
        }
        assertTrue(settle { find() != null })
        return find()!!
    }

    /**
     * Taps the positive button of the latest appcompat dialog, then lets one settle step run.
     */
    fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        settle(1)
    }
}

/** Trainer home jobs, run in MainActivityTrainer after the app's own password log-in. */
class TrainerHomeJobsTest : TrainerHomeTest() {

    /** MainActivityTrainer opens for a stored trainer session and shows the dashboard with today's trainings. */
    @Test
    fun dashboardShowsTodaysTrainings() {
        logInTrainer()
        val activity = openHome()
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is DashboardFragment })
        val list = activity.findViewById<RecyclerView>(R.id.dashboard_training_recycler_view)
        // Paul's six days of three sections within the synchronised window, today's among them.
        assertTrue(settle { list.adapter?.itemCount == 6 })
        // Formatted as yyyyMMdd, so the comparison is by calendar day and ignores the hour.
        val today = android.text.format.DateFormat.format("yyyyMMdd", java.util.Date())
        // Reads the adapter's list directly. day!! throws if any item has no day.
        assertTrue((list.adapter as DashboardAdapter).list.any { android.text.format.DateFormat.format("yyyyMMdd", it.day!!.startAt) == today })
        // Once the foreground sync has run (less than an hour ago) the content shows, and the sheet's card says online.
        assertTrue(settle { activity.findViewById<View>(R.id.main_content_dashboard).visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.online_title), text(activity, R.id.t_title))
        // Taken before the arrow tap, so the expanded state can be read from the same behaviour.
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.view_list))
        activity.findViewById<View>(R.id.i_arrow).tap()
        // Checked right after the tap, without settle.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
    }

    /** Today's card on the dashboard shows its start hour above its end hour. */
    @Test
    fun dashboardCardShowsStartHourFirst() {
        logInTrainer()
        val activity = openHome()
        val list = activity.findViewById<RecyclerView>(R.id.dashboard_training_recycler_view)
        // The test waits until the end hour has a height, which means the card has been measured
        // and laid out.
        assertTrue(settle { list.childCount > 0 && list.getChildAt(0).findViewById<View>(R.id.dash_hour_end).height > 0 })
        val card = list.getChildAt(0)
        val start = card.findViewById<View>(R.id.dash_hour_start)
        val end = card.findViewById<View>(R.id.dash_hour_end)
        // Either order passes: start above end (bottom <= top) or start left of end (right <=
        // left).
        assertTrue(start.isShown && end.isShown && (start.bottom <= end.top || start.right <= end.left))
    }

    /** When the network is lost, the home shows the offline banner with a size. */
    @Test
    fun offlineBannerShowsWhenTheNetworkIsLost() {
        logInTrainer()
        val activity = openHome()
        val banner = activity.findViewById<View>(R.id.card_offline_notification)
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is DashboardFragment })
        assertFalse(banner.isShown)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Captured before the network info is cleared, so onLost can be given that network. !!
        // fails if no network is active.
        val lost = connectivity.activeNetwork!!
        // Both the active network info and each registered callback are changed, so the loss is
        // reported through either path.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(lost) }
        assertTrue(settle { banner.isShown && banner.width > 0 && banner.height > 0 })
    }

    /** The sessions list (the "seance" menu's second item) lists Paul's days; a tap opens that day. */
    @Test
    fun sessionsListOpensADay() {
        logInTrainer()
        val activity = openHome()
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.nav_bar_calendar
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu_seance).selectedItemId = R.id.m_trainee_signature
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is SessionFragment })
        val list = activity.findViewById<RecyclerView>(R.id.days_list)
        // Six days, with at least one row created so it can be tapped.
        assertTrue(settle { list.adapter?.itemCount == 6 && list.childCount > 0 })
        val row = list.getChildAt(0)
        // The day is found through the row's adapter position, which need not be 0 if the list has
        // scrolled.
        val day = (list.adapter as DayListAdapter).list[list.getChildAdapterPosition(row)].day!!
        row.tap()
        // The tag joins "DayFragment" and the day id: day id 7 gives "DayFragment7".
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container).let { it is DayFragment && it.tag == "DayFragment${day.id}" } })
    }

    /**
     * The calendar shows Paul's days; see_day opens one. Sync through ChoseCalendarDialog: the next
     * foreground sync writes each of Paul's slots as an event of the chosen device calendar, and turning
     * sync off removes them.
     */
    @Test
    fun calendarOpensADayAndSyncsTheDeviceCalendar() {
        logInTrainer()
        // Registers DeviceCalendar under CalendarContract.AUTHORITY and returns the instance,
        // whose events map is read below.
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val activity = openHome()
        val app: ApplicationViewModel = get(ApplicationViewModel::class.java)
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.nav_bar_calendar
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is CalendarFragment })

        val sync = activity.findViewById<Button>(R.id.b_sync_calendar)
        sync.tap()
        assertTrue(settle { activity.supportFragmentManager.findFragmentByTag("ChoseCalendarDialog") != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChoseCalendarDialog") as ChoseCalendarDialog
        val calendars = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // One row, the single calendar that DeviceCalendar.query returns.
        assertTrue(settle { calendars.childCount == 1 })
        calendars.getChildAt(0).tap()
        // Once a calendar is chosen, the same button offers to turn sync off.
        assertEquals(activity.getString(R.string.disable_google_syncro), sync.text.toString())
        // The loop's sync after log-in ends, and the next one, five minutes on, writes the events.
        assertTrue(settle { app.synchroOutState.value == ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE })
        // Moves the main looper's clock five minutes on, to the next sync in the loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(settle { calendar.events.size == 12 })
        // Calendar id 1 is the _ID of the one row DeviceCalendar reports.
        assertTrue(calendar.events.values.all { it.getAsLong(CalendarContract.Events.CALENDAR_ID) == 1L })

        // A second tap on the same button asks to turn sync off, and the positive answer confirms
        // it.
        sync.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The events map empties only through DeviceCalendar.delete.
        assertTrue(settle { calendar.events.isEmpty() && sync.text.toString() == activity.getString(R.string.enable_google_syncro) })

        // see_day on today's event (00:00 to 23:59 in the first column) opens its day.
        val week = activity.findViewById<View>(R.id.weekView)
        // A point 30% across and halfway down the week view.
        val x = week.width * 0.3f
        val y = week.height * 0.5f
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the see_day item instead of tapping the menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.see_day))
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is DayFragment })
    }

    /** Paul's open survey entry is in the first tab, not in the expired one; opening it shows its survey page. */
    @Test
    fun surveyEntriesTabsAndOpening() {
        logInTrainer()
        val activity = openHome()
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.nav_bar_survey
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is TrainerSurveyEntriesListFragment })
        val list = activity.findViewById<RecyclerView>(R.id.r_list)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_status)
        // Tab 1 holds expired entries and must show the empty view.
        tabs.getTabAt(1)!!.select()
        assertTrue(settle { activity.findViewById<View>(R.id.list_empty).visibility == View.VISIBLE })
        tabs.getTabAt(0)!!.select()
        assertTrue(settle { list.visibility == View.VISIBLE && list.childCount == 1 })
        list.getChildAt(0).tap()
        // peek leaves the intent recorded. The next line consumes and checks it.
        assertTrue(settle { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(server.url + "survey/3f6c2a9e-0d1b-4b7a-8c55-000000000601", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The profile shows Paul; his phone edit and the SMS-alert switch reach the server (PUT api/trainers/1); log-out. */
    @Test
    fun accountEditsPhoneAndAlertsThenLogsOut() {
        val activity = openAccount()
        // The store's trainer record, read again after each edit.
        val paul = server.store.trainers.first { it.id == 1 }
        assertTrue(settle { text(activity, R.id.fullname) == "Paul Martin" })
        activity.findViewById<View>(R.id.b_modify).tap()
        // The form is looked up by tag through the fragment helper, so it must have a view.
        val form = fragment(activity, "FormTrainerFragment").requireView()
        form.findViewById<EditText>(R.id.phone).setText("+33612345678")
        form.findViewById<View>(R.id.confirm).tap()
        // Both the server record and the profile screen must show the new number.
        assertTrue(settle { paul.phone == "+33612345678" && text(activity, R.id.phone) == "+33612345678" })

        val alerts = activity.findViewById<CompoundButton>(R.id.allow_sms)
        assertTrue(alerts.isChecked)
        // Taps the row container c_allow_sms, not the switch itself. The switch must follow the
        // server's value.
        activity.findViewById<View>(R.id.c_allow_sms).tap()
        assertTrue(settle { !paul.has_enabled_alerts })
        assertFalse(alerts.isChecked)

        activity.findViewById<View>(R.id.b_logout).tap()
        confirm()
        assertTrue(settle { shadowOf(activity).nextStartedActivity?.component?.className == MainLoginActivity::class.java.name })
        assertFalse(get<UserPreferenceManager>(UserPreferenceManager::class.java).isTrainer())
    }

    /** Notification settings are kept, help opens the help centre, and the sync queue goes out as a zip to share. */
    @Test
    fun accountSettingsHelpAndExport() {
        val activity = openAccount()
        activity.findViewById<View>(R.id.b_notification_setting).tap()
        // The dialog is looked up by its TAG.
        val switches = fragment(activity, NotificationSettingTrainerDialog.TAG).requireView().findViewById<RecyclerView>(R.id.notification_list)
        // Four switches. The first is the one for absences.
        assertTrue(settle { switches.childCount == 4 })
        val absent = switches.getChildAt(0).findViewById<CompoundButton>(R.id.notification_item)
        assertTrue(absent.isChecked)
        absent.tap()
        val prefs: UserPreferenceManager = get(UserPreferenceManager::class.java)
        assertTrue(settle { !prefs.getNotificationTrainerSetting().canDayNotificationAbs })

        activity.findViewById<View>(R.id.b_help).tap()
        // The help button starts a view intent, and its data is compared with a fixed address.
        assertEquals("https://helpcenter.example/fr/category/application-android-1ecwd62/", shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.b_export).tap()
        assertTrue(settle { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_SEND })
        val share = shadowOf(activity).nextStartedActivity
        assertEquals("application/zip", share.type)
        // The stream Uri's last segment names the zip file in externalCacheDir.
        val zip = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        ZipInputStream(java.io.File(activity.externalCacheDir, zip.lastPathSegment!!).inputStream()).use {
            // Only the first entry's name prefix is checked.
            assertTrue(it.nextEntry!!.name.startsWith("exportSynchro_"))
        }
    }

    /** About shows the version, "sync now" runs the sync at once, and reset clears the account and returns to log-in. */
    @Test
    fun aboutSyncsNowAndResetsTheAccount() {
        val activity = openAccount()
        val app: ApplicationViewModel = get(ApplicationViewModel::class.java)
        // The wait for the paused state comes before "sync now", so the sync it starts is a new
        // one.
        assertTrue(settle { app.synchroOutState.value == ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE })
        activity.findViewById<View>(R.id.b_about).tap()
        val about = fragment(activity, "AboutFragment").requireView()
        assertEquals("1.11.2", about.findViewById<TextView>(R.id.version).text.toString())
        // May be null. Any later value then counts as a change.
        val before = get<UserPreferenceManager>(UserPreferenceManager::class.java).lastSynchro
        about.findViewById<View>(R.id.sync_now).tap()
        confirm()
        assertTrue(settle { get<UserPreferenceManager>(UserPreferenceManager::class.java).lastSynchro != before })

        about.findViewById<View>(R.id.b_reset_accont).tap()
        confirm()
        assertTrue(settle { shadowOf(activity).nextStartedActivity?.component?.className == MainLoginActivity::class.java.name })
        // Reset must delete trainer 1 from the local database, so its DAO returns null.
        assertEquals(null, get<AppDatabase>(AppDatabase::class.java).trainerDao().get(1))
    }

    /**
     * The text of a TextView in the activity, as a String.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}

/** The password log-in as LoginTrainerPasswordFragment runs it, then the app's first synchronisation. */
internal fun logInTrainer() {
    // The steps run in the same order as the log-in screen runs them: method and password, then
    // connectionInfo with the mail, then continuLogin, then the first sync. blockingAwait makes
    // each one end before the next starts.
    val login: LoginTrainerViewModel = get(LoginTrainerViewModel::class.java)
    login.currentLoginMethode = LoginMethode.PASSWORD
    login.currentPassword = "formateur123"
    login.connectionInfo("paul.martin@example.org").blockingAwait()
    login.continuLogin().blockingAwait()
    login.firsDataSynchronisation().blockingAwait()
}

/** The host's calendar provider (Robolectric registers none): one calendar, and the events written to it. */
class DeviceCalendar : ContentProvider() {
    /**
     * Inserted events keyed by the id insert hands out. The test reads this map directly.
     */
    val events = mutableMapOf<Long, ContentValues>()
    /**
     * Ids start at 1 and only grow, so a deleted id is never reused.
     */
    private var nextId = 1L

    /**
     * Returns true, so the provider counts as loaded.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    /**
     * Ignores the Uri, projection, selection and sort, and returns the same single calendar row
     * for every query.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.ACCOUNT_NAME)).apply {
            addRow(arrayOf(1L, "work", "Travail", "paul.martin@example.org"))
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Stores a copy, so later changes to the caller's ContentValues do not alter the stored
        // event.
        events[nextId] = ContentValues(values)
        // Returns the Uri with the id appended, then increments. The first insert gets id 1, the
        // next 2.
        return ContentUris.withAppendedId(uri, nextId++)
    }

    /**
     * The id is the Uri's last segment. New values are merged into the stored event, and the
     * result is 1 when the id exists, 0 otherwise.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        events[ContentUris.parseId(uri)]?.let { it.putAll(values); 1 } ?: 0

    /**
     * Returns 1 when an event with the Uri's id was removed, 0 otherwise.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        if (events.remove(ContentUris.parseId(uri)) != null) 1 else 0
}
