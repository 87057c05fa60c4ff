/*
 * Checks the rules behind the trainee's jobs by changing the store's organisation settings or
 * seeded records, logging in again, then opening SignTraineeActivity or MainActivityTrainee
 * directly. openSigning builds the signing activity with the section and attendance ids the day
 * detail would pass, and keeps its controller in signing for lifecycle calls. geolocationScreen
 * chains the verification setting, the log-in and the first signing screens for the two
 * geolocation tests. Each test puts back what it changed in a finally block, whether or not its
 * assertions pass.
 */
package fr.dallavan.bienvenueformation.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.signTrainee.EmargTraineeFragment
import fr.dallavan.bienvenueformation.ui.signTrainee.GeolocationFragment
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeActivity
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeFragment
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel
import fr.dallavan.bienvenueformation.ui.signTrainee.WaitTraineeFragment
import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeManageAbsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** The rules the trainee jobs rest on: signing modes, verification modes, justification deadlines. */
class TraineeHomeRulesTest : AppTest() {


    /**
     * Writes one named setting on the store's organisation. Tests call it before logInTrainee.
     */
    private fun settings(name: String, value: String) = server.store.organization.trainee_app_settings.addProperty(name, value)

    /** In geolocation mode, says present, pages through the explanations and grants the location permission. */
    private fun geolocationScreen(): SignTraineeActivity {
        // The setting is written before the log-in so that log-in's sync sees it.
        settings("trainee_app_verification_mode", "geolocation")
        logInTrainee()
        val sign = openSigning()
        assertTrue(settle { sign.screen() is EmargTraineeFragment })
        sign.findViewById<View>(R.id.b_presence).tap()
        assertTrue(settle { sign.screen() is GeolocationFragment })
        // Taps through the explanation pages until the geolocation button is reachable.
        repeat(3) { sign.findViewById<View>(R.id.b_next).tap() }
        // Permissions are granted after the pages and before the caller taps the geolocation
        // button.
        shadowOf(sign.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return sign
    }

    /** Opens the signing screen of the half-day running now, as the day detail does. */
    private fun openSigning(): SignTraineeActivity {
        // Same noon split as the jobs tests: before 12:00 sequence 0, otherwise 1.
        val sequence = if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12) 0 else 1
        // first throws if the seed has no such half-day.
        val attendance = server.store.attendances.first { it.registration_id == 1 && it.day == 1 && it.sequence == sequence }
        // The application context from Koin, since no activity is running yet.
        val context = get<Context>(Context::class.java)
        val intent = Intent(context, SignTraineeActivity::class.java)
            .putExtra(SignTraineeActivity.EXTRA_SECTION_ID, 1).putExtra(SignTraineeActivity.EXTRA_ATTENDANCE_ID, attendance.id)
        // The controller is kept so a test can pause and resume this activity.
        signing = Robolectric.buildActivity(SignTraineeActivity::class.java, intent).setup()
        return signing!!.get()
    }

    /**
     * Null until openSigning runs. Each openSigning call replaces it.
     */
    private var signing: ActivityController<SignTraineeActivity>? = null

    private fun SignTraineeActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * True when the wait screen shows the given string resource's text. It does not check only the
     * screen type.
     */
    private fun SignTraineeActivity.waits(message: Int) =
        settle { screen() is WaitTraineeFragment && findViewById<TextView>(R.id.t_message).text.toString() == getString(message) }

    /** Signing modes: roll call waits for the trainer's call; not_allowed refuses; both before any request. */
    @Test
    fun signingModesWaitOrRefuse() {
        // Its signing mode is reset to null in finally.
        val section = server.store.section(1)!!
        try {
            section.signing_mode = "call_roll"
            logInTrainee()
            val call = openSigning()
            assertTrue(call.waits(R.string.trainee_wait_presence))
            // once the first refresh is over, away from the app and back during the countdown: the wait button is offered again at its end
            assertTrue(settle { call.findViewById<View>(R.id.b_wait).isShown })
            signing!!.pause().resume()
            // Moves the main looper's clock 12 seconds on so the countdown started after resume
            // runs out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
            // Read right away, without settle: the button must already be shown and enabled.
            assertTrue(call.findViewById<View>(R.id.b_wait).let { it.isShown && it.isEnabled })
            // A second signing screen is opened after a fresh log-in. The first activity is left
            // as it is.
            section.signing_mode = "not_allowed"
            server.store.touch(section)
            logInTrainee()
            assertTrue(openSigning().waits(R.string.error_trainee_action_not_allowed))
        } finally {
            section.signing_mode = null
        }
    }

    /** Verification modes: a turning QR code is unsupported and sends nothing; geolocation sends the host's position with the presence. */
    @Test
    fun verificationModes() {
        try {
            settings("trainee_app_verification_mode", "turning_qr_code")
            logInTrainee()
            val qr = openSigning()
            assertTrue(settle { qr.screen() is EmargTraineeFragment })
            qr.findViewById<View>(R.id.b_presence).tap()
            // The app warns that the mode is unsupported, sends nothing, and offers the presence screen again.
            val model: SignTraineeViewModel = get(SignTraineeViewModel::class.java)
            assertTrue(settle { model.lastWarningStringId == R.string.error_trainee_verification_mode_unknown && qr.screen() is EmargTraineeFragment })
            // "awaited" on the server shows that no presence was sent.
            assertEquals("awaited", server.store.attendance(qr.attendanceId!!)!!.status)

            // geolocationScreen overwrites the verification setting, so the same test goes on in
            // geolocation mode.
            val sign = geolocationScreen()
            val locations = sign.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // With the network provider enabled the app goes on to ask for a position, unlike the
            // disabled case in the next test, which shows a dialog.
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            sign.findViewById<View>(R.id.b_geolocation).tap()
            settle(1)
            // The device's position is the host's part: it reports the training site.
            shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 45.7641; longitude = 4.8358 })
            assertTrue(settle { sign.screen() is SignTraineeFragment })
            assertEquals("present", server.store.attendance(sign.attendanceId!!)!!.status)
        } finally {
            settings("trainee_app_verification_mode", "none")
            // Resets every attendance of registration 1, not just the one signed here.
            server.store.attendances.filter { it.registration_id == 1 }.forEach { it.status = "awaited" }
        }
    }

    /** Geolocation with the device's location off: the dialog's "Continuer" opens the location settings. */
    @Test
    fun locationOffOpensTheSettingsOnContinue() {
        try {
            val sign = geolocationScreen()
            // With the provider off, tapping the geolocation button must bring up the dialog
            // instead of a location request.
            shadowOf(sign.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            sign.findViewById<View>(R.id.b_geolocation).tap()
            // A var, so the settle lambda can keep the dialog it found for the checks after it.
            var dialog: AlertDialog? = null
            // as? keeps the check false instead of throwing while no dialog, or one of another
            // type, is the latest.
            assertTrue(settle { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true })
            assertEquals(sign.getString(R.string.geolocation_error_disabled), dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
            // peek leaves the intent recorded, unlike nextStartedActivity.
            assertTrue(settle { shadowOf(sign).peekNextStartedActivity()?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS })
        } finally {
            settings("trainee_app_verification_mode", "none")
        }
    }

    /** Justification deadline: an absence past its deadline can't be opened to justify. */
    @Test
    fun absencePastDeadlineIsRefused() {
        // The same absence the justification test sends. until_days is changed before log-in and
        // set back to 14 in finally.
        val absence = server.store.absences.first { it.registration_id == 4 }
        absence.until_days = -1
        try {
            logInTrainee()
            // Built directly, with no controller kept, since this test needs no lifecycle calls.
            val activity = Robolectric.buildActivity(MainActivityTrainee::class.java).setup().get()
            activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.m_trainee_abs
            assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is TraineeManageAbsFragment })
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            assertTrue(settle { (list.adapter?.itemCount ?: 0) == 1 })
            assertTrue(settle { list.getChildAt(0)?.isLaidOut == true })
            list.getChildAt(0).tap()
            settle(1)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The refusal is a dialog, and the container still holds the list, so no detail screen
            // opened.
            assertEquals(activity.getString(R.string.abs_util_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is TraineeManageAbsFragment)
        } finally {
            absence.until_days = 14
        }
    }
}
