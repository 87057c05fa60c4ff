/*
 * Drives the trainee side of the app under Robolectric. Each test logs in with logInTrainee,
 * builds MainActivityTrainee through start(), then switches screens by setting a bottom
 * navigation's selected item and checks what sits in R.id.container through shown(). The list
 * helpers chain: openTodayDetail calls openAttendances, and each ends with laidOut, so rows are
 * tapped only once they exist on screen. Server-side effects are read straight from server.store,
 * and tests that change the store restore it in a finally block. nowSequence follows the clock, so
 * which half-day row is used depends on whether the test runs before or after noon.
 */
package fr.dallavan.bienvenueformation.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.draw
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.dashboardTrainee.DashboardTraineeFragment
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel
import fr.dallavan.bienvenueformation.ui.traineeDetailAttendance.TraineeDetailAttendanceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.gesture.GestureOverlayView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeActivity
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeFragment
import fr.dallavan.bienvenueformation.ui.signTrainee.EmargTraineeFragment
import fr.dallavan.bienvenueformation.ui.traineeAttendances.TraineeAttendanceFragment
import java.util.Calendar
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.Spinner
import android.app.AlertDialog
import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeAbsDetailFragment
import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeManageAbsFragment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.ByteArrayOutputStream
import android.graphics.Bitmap
import android.view.MotionEvent
import com.alamkanak.weekview.WeekView
import fr.dallavan.bienvenueformation.ui.traineeCalendar.CalendarTraineeFragment
import android.content.DialogInterface
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.accountTrainee.AccountTraineeFragment
import fr.dallavan.bienvenueformation.ui.accountTrainee.NotificationSettingTraineeDialog
import fr.dallavan.bienvenueformation.ui.accountTrainee.TraineeOrganisationDialog
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import org.junit.Assert.assertFalse

/** Trainee home jobs, logged in as the seeded trainee through the app's own password log-in. */
/** On a tall phone: the test fonts draw lines about twice as high as a device's, and the account and day screens don't scroll. */
@Config(qualifiers = "h1000dp")
class TraineeHomeJobsTest : AppTest() {


    /**
     * Set only by start(). Tests that pause, resume or recreate the activity go through this
     * controller, so start() must run before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivityTrainee>

    /**
     * Logs in before building the activity, then runs the full create, start and resume setup and
     * keeps the controller in main for later lifecycle calls.
     */
    private fun start(): MainActivityTrainee {
        logInTrainee()
        main = Robolectric.buildActivity(MainActivityTrainee::class.java).setup()
        return main.get()
    }

    /**
     * Returns the fragment in R.id.container cast to cls, or null when the container is empty or
     * holds another type. The isInstance check before the cast means a wrong type gives null
     * instead of a ClassCastException.
     */
    private fun <T> MainActivityTrainee.shown(cls: Class<T>): T? =
        supportFragmentManager.findFragmentById(R.id.container)?.takeIf { cls.isInstance(it) }?.let { cls.cast(it) }

    /** The dashboard lists the next sections; opening one shows its day detail. */
    @Test
    fun dashboardOpensNextSection() {
        val activity = start()
        // The dashboard may not be in the container right after setup, so the check is passed to
        // settle and its result is asserted.
        assertTrue(settle { activity.shown(DashboardTraineeFragment::class.java) != null })
        val list = activity.findViewById<RecyclerView>(R.id.dashboard_attendance_recycler_view)
        // Both waits are needed before getChildAt(0): the adapter can report items before the
        // RecyclerView has created and laid out any child view.
        assertTrue(settle { (list.adapter?.itemCount ?: 0) > 0 })
        assertTrue(settle { list.getChildAt(0)?.isLaidOut == true })
        list.getChildAt(0).findViewById<View>(R.id.b_card).tap()
        assertTrue(settle { activity.shown(TraineeDetailAttendanceFragment::class.java) != null })
        // The tapped card must set the activity's current section to the section with id 1.
        assertEquals(1, activity.currentSectionUI?.sectionId)
    }

    /** The list once the screen has laid out its rows. */
    private fun RecyclerView.laidOut(): RecyclerView = apply { assertTrue(settle { childCount > 0 && getChildAt(0).isLaidOut }) }

    /** Opens "my sessions", then its attendance tab, as the user taps them. */
    private fun openAttendances(activity: MainActivityTrainee): RecyclerView {
        // Setting selectedItemId fires the same selection listener as a user tap.
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.m_trainee_my_seance
        // One settle step lets the first menu switch take effect before the inner seance menu is
        // driven.
        settle(1)
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu_seance).selectedItemId = R.id.m_trainee_signature
        assertTrue(settle { activity.shown(TraineeAttendanceFragment::class.java) != null })
        val list = activity.findViewById<RecyclerView>(R.id.trainee_attendance_list)
        // The trainee has exactly two sections. The failure message shows the count the adapter
        // really had.
        assertTrue("sections: ${list.adapter?.itemCount}", settle { (list.adapter?.itemCount ?: 0) == 2 })
        return list.laidOut()
    }

    /** Opens today's section's day detail from the attendance list; returns its list of half-days. */
    private fun openTodayDetail(activity: MainActivityTrainee): RecyclerView {
        val list = openAttendances(activity)
        // Only created child views are searched, so the section must be on screen. first throws
        // NoSuchElementException if no visible row's code contains the text.
        val today = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.t_code).text.contains("SEC-S1-A") }
        today.tap()
        assertTrue(settle { activity.shown(TraineeDetailAttendanceFragment::class.java) != null })
        val days = activity.findViewById<RecyclerView>(R.id.trainee_attendance_recycler_view)
        // A section has four half-days here. On failure the message adds the screen's error text
        // to show why the list stayed short.
        assertTrue("half-days: ${days.adapter?.itemCount} ${activity.findViewById<TextView>(R.id.t_error).text}", settle { (days.adapter?.itemCount ?: 0) == 4 })
        return days.laidOut()
    }

    /** The sequence of the half-day running now in the seed's slots (00:00–12:00, 12:00–23:59). */
    private fun nowSequence() = if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) 0 else 1

    /** The attendance list shows the trainee's sections; a section's detail lists its half-days by status. */
    @Test
    fun attendanceListOpensDayDetail() {
        val activity = start()
        val days = openTodayDetail(activity)
        assertEquals("Sécurité au travail", activity.findViewById<TextView>(R.id.t_section_title).text.toString())
        val texts = (0 until days.childCount).map { days.getChildAt(it).findViewById<TextView>(R.id.status_text).text.toString() }
        // isNotEmpty is needed because all returns true on an empty list, so a list with no
        // laid-out rows would otherwise pass.
        assertTrue(texts.isNotEmpty() && texts.all { it == activity.getString(R.string.expected) })
    }

    /** In autonomy with no verification, the trainee says present, signs on the screen, and the server has both. */
    @Test
    fun traineeSignsHalfDay() {
        val activity = start()
        val days = openTodayDetail(activity)
        // Rows are taken in sequence order. At 09:00 this taps row 0, at 15:00 row 1.
        days.getChildAt(nowSequence()).findViewById<View>(R.id.b_card).tap()
        // Robolectric records the started activity instead of running it, so the intent is read
        // from the shadow and the signing activity is built by hand with it.
        val intent = shadowOf(activity).nextStartedActivity
        val sign = Robolectric.buildActivity(SignTraineeActivity::class.java, intent).setup().get()
        assertTrue(settle { sign.supportFragmentManager.findFragmentById(R.id.fragment_container) is EmargTraineeFragment })
        sign.findViewById<View>(R.id.b_presence).tap()
        assertTrue(settle { sign.supportFragmentManager.findFragmentById(R.id.fragment_container) is SignTraineeFragment })
        // The later checks read this same object, so they pass only if the server updates the
        // record in place rather than replacing it.
        val attendance = server.store.attendance(sign.attendanceId!!)!!
        assertEquals("present", attendance.status)
        val overlay = sign.findViewById<GestureOverlayView>(R.id.sign_overlay)
        // Gives the overlay a drawn gesture, so the confirm button has a signature to send.
        draw(overlay)
        sign.findViewById<View>(R.id.sign_confirm).tap()
        // The signature fields are checked only after the signing activity is finishing.
        assertTrue(settle { sign.isFinishing })
        assertEquals("signed", attendance.signature_status)
        assertTrue(attendance.signature!!.isNotEmpty())
        // Back on the day detail, the half-day shows its signature.
        main.pause().resume()
        // The rows are looked up again after resume, since the list may have rebound them.
        assertTrue(settle { days.laidOut().getChildAt(nowSequence()).findViewById<View>(R.id.i_signature).visibility == View.VISIBLE })
    }

    /** A half-day already signed on the server shows its signature once the trainee has logged in. */
    @Test
    fun halfDaySignedOnTheServerShowsItsSignature() {
        // The same half-day that row nowSequence() of the day detail shows: registration 1, day 1,
        // the current sequence.
        val attendance = server.store.attendances.first { it.registration_id == 1 && it.day == 1 && it.sequence == nowSequence() }
        // A blank 60×30 bitmap encoded as PNG. PNG is lossless, so the quality argument of 100 has
        // no effect.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // All three writes are made in one block synchronized on the store, so any code locking
        // the store sees all of them or none.
        synchronized(server.store) { attendance.signature = png.toByteArray(); attendance.signature_status = "signed"; server.store.setStatus(attendance, "present") }
        // The try/finally puts the record back to missing and awaited even if an assertion fails.
        try {
            // The log-in inside start() runs after the store change, so the first sync sees the
            // signed half-day.
            val days = openTodayDetail(start())
            assertTrue(settle { days.laidOut().getChildAt(nowSequence()).findViewById<View>(R.id.i_signature).visibility == View.VISIBLE })
        } finally {
            synchronized(server.store) { attendance.signature = null; attendance.signature_status = "missing"; server.store.setStatus(attendance, "awaited") }
        }
    }

    /** The absence to justify is listed; the trainee picks a reason, writes a note, hands in a file, sends. */
    @Test
    fun traineeJustifiesAbsence() {
        val activity = start()
        // The read permission is granted up front, so picking a file does not stop at a permission
        // request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.m_trainee_abs
        assertTrue(settle { activity.shown(TraineeManageAbsFragment::class.java) != null })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one absence is waiting to be justified.
        assertTrue(settle { (list.adapter?.itemCount ?: 0) == 1 })
        list.laidOut().getChildAt(0).tap()
        assertTrue(settle { activity.shown(TraineeAbsDetailFragment::class.java) != null })
        val reasons = activity.findViewById<Spinner>(R.id.s_raison)
        // The test waits for all four reasons before selecting one. Position 2 is checked on the
        // server below as "Transport".
        assertTrue(settle { (reasons.adapter?.count ?: 0) == 4 })
        reasons.setSelection(2)
        activity.findViewById<EditText>(R.id.e_note).setText("Grève des transports")

        // The file button opens a chooser dialog, handled after a settle step.
        activity.findViewById<View>(R.id.b_file).tap()
        settle(1)
        // The chooser is the platform android.app.AlertDialog, unlike the appcompat dialog cast in
        // confirm().
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 2 of the chooser leads to the content request that is checked as ACTION_GET_CONTENT
        // below.
        shadowOf(chooser.listView).performItemClick(2)
        settle(1)
        // The file picker is the host's part: it hands back the picked file.
        val picked = File(activity.cacheDir, "certificat.pdf").apply { writeBytes("%PDF-1.4 justificatif".toByteArray()) }
        // The recorded request carries the request code that receiveResult needs to route the
        // answer back to its caller.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle(1)

        activity.findViewById<View>(R.id.b_confirm).tap()
        // Registration 4 holds the single absence listed above.
        val absence = server.store.absences.first { it.registration_id == 4 }
        // The status only turns to "send" once the app's upload has reached the server, so the
        // field checks wait on it.
        assertTrue(settle { absence.status == "send" })
        assertEquals("Transport", absence.absence_reason)
        assertEquals("Grève des transports", absence.note)
        // The proof is compared with one fixed string. Changing the bytes written to the picked
        // file changes what is sent.
        assertEquals("null;base64,JVBERi0xLjQganVzdGlmaWNhdGlm", absence.proof)
    }

    /** Answers yes to the app's latest confirmation dialog. */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
    }

    /** The account shows the organisation, notification settings, help and privacy pages, forces a sync, logs out. */
    @Test
    fun traineeAccount() {
        val activity = start()
        // Taken from the Koin container rather than built, so it reads the same preferences the
        // app writes.
        val prefs: UserPreferenceManager = get(UserPreferenceManager::class.java)
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.m_trainee_account
        assertTrue(settle { activity.shown(AccountTraineeFragment::class.java) != null })
        // Kept so the dialogs it opens can be looked up on its childFragmentManager.
        val account = activity.shown(AccountTraineeFragment::class.java)!!
        val orgs = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(settle { (orgs.adapter?.itemCount ?: 0) == 1 })
        orgs.laidOut().getChildAt(0).tap()
        assertTrue(settle { account.childFragmentManager.findFragmentByTag("TraineeOrganisationDialog") is TraineeOrganisationDialog })

        activity.findViewById<View>(R.id.b_setting_notification).tap()
        // This dialog is found by type, since no tag is checked for it.
        assertTrue(settle { account.childFragmentManager.fragments.any { it is NotificationSettingTraineeDialog } })

        activity.findViewById<View>(R.id.b_help).tap()
        // Each nextStartedActivity call consumes the recorded intent, so the privacy check below
        // sees the second intent and not the help one.
        assertEquals("https://help.example/fr/category/application-android-1ecwd62/", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.b_confidential).tap()
        assertEquals("https://app.example/privacy", shadowOf(activity).nextStartedActivity.dataString)

        // May be null. The check below then passes on any non-null time.
        val synced = prefs.lastSynchro?.time
        activity.findViewById<View>(R.id.b_force_sinchro).tap()
        confirm()
        val sync: ApplicationViewModel = get(ApplicationViewModel::class.java)
        // Both the changed time and the PAUSE state are required, so the check cannot pass while
        // the forced sync is still running.
        assertTrue(settle { prefs.lastSynchro?.time.let { it != null && it != synced } && sync.synchroOutState.value == ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE })

        activity.findViewById<View>(R.id.b_logout).tap()
        confirm()
        // Log-out must finish the activity, start the login activity and clear the trainee flag.
        assertTrue(settle { activity.isFinishing })
        assertEquals(MainLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse(prefs.isTrainee())
    }

    /** A rotation while the organisation's dialog is shown brings the account back. */
    @Test
    fun accountOutlivesARotationWithTheOrganisationsDialog() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.m_trainee_account
        // A lambda, because after recreate main.get() returns a new activity, and a view captured
        // before would belong to the destroyed one.
        val orgs = { main.get().findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(settle { (orgs()?.adapter?.itemCount ?: 0) == 1 })
        orgs().laidOut().getChildAt(0).tap()
        // The test waits until the dialog has a view, so the rotation happens while it is really
        // showing.
        assertTrue(settle { activity.shown(AccountTraineeFragment::class.java)!!.childFragmentManager.findFragmentByTag("TraineeOrganisationDialog")?.view != null })
        // Destroys and rebuilds the activity. The account fragment and its dialog must come back
        // from the saved state.
        main.recreate()
        // Looked up through main.get(), the rebuilt activity. isShown is true only if the help
        // button and all its parents are visible.
        assertTrue(settle { main.get().shown(AccountTraineeFragment::class.java)?.view?.findViewById<View>(R.id.b_help)?.isShown == true })
    }

    /** The trainee's account keeps the debug block hidden (only AccountTraineeFragment.updateDebugView shows it). */
    @Test
    fun traineeAccountHidesDebugBlock() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.m_trainee_account
        // Waiting until the help button is shown makes sure the account layout is up before the
        // debug block's visibility is judged.
        assertTrue(settle { activity.shown(AccountTraineeFragment::class.java) != null && activity.findViewById<View>(R.id.b_help).isShown })
        assertFalse(activity.findViewById<View>(R.id.i_debug_setting).isShown)
    }

    /** The calendar draws the trainee's half-days by day and hour; a tap on one opens its section. */
    @Test
    fun calendarOpensTappedHalfDay() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.m_trainee_my_seance
        // The first item of "my sessions" is the calendar.
        assertTrue(settle { activity.shown(CalendarTraineeFragment::class.java) != null })
        val progress = activity.findViewById<View>(R.id.progressBar)
        // The test waits until the progress bar is gone before measuring the week view.
        assertTrue(settle { progress.visibility == View.GONE })
        val week = activity.findViewById<WeekView<*>>(R.id.weekView)
        // Tall enough for the whole day: hour rows of 48 dp under a 32 dp header, hours column 48 dp wide.
        val density = activity.resources.displayMetrics.density
        // At density 1 this is 32 + 24 × 48 = 1184 px, plus 1, so 1185 px.
        val height = ((32 + 24 * 48) * density).toInt() + 1
        // The week view is measured and laid out by hand at 1080 px wide, so the touch coordinates
        // below land on known cells.
        week.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        week.layout(0, 0, 1080, height)
        // Today's column, at 10:00 or 18:00.
        val x = 48 * density + (1080 - 48 * density) / 6
        // At density 1, x = 48 + 1032 / 6 = 220 and y = 32 + 10 × 48 = 512 before noon, or 32 + 18
        // × 48 = 896 after.
        val y = 32 * density + (if (nowSequence() == 0) 10 else 18) * 48 * density
        // A down event then an up event 10 ms later at the same point make one tap.
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        week.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(settle { activity.shown(TraineeDetailAttendanceFragment::class.java) != null })
        // The tapped half-day must open section 1, the same section the dashboard test expects.
        assertEquals(1, activity.currentSectionUI?.sectionId)
    }
}

/** The app's trainee password log-in, then its first synchronisation. */
internal fun logInTrainee() {
    // The view model comes from Koin. Mail, password and method must be set before continueLogin
    // reads them.
    val login: LoginTraineeViewModel = get(LoginTraineeViewModel::class.java)
    login.currentMail = "alice.bernard@example.org"
    login.currentPassword = "stagiaire123"
    login.currentLoginMethode = LoginTraineeViewModel.Companion.LoginMethode.PASSWORD
    // blockingAwait waits for each Completable to end and throws its error, so the sync below
    // starts only after a successful log-in.
    login.continueLogin().blockingAwait()
    login.tinSynchronisationTrainee().blockingAwait()
}
