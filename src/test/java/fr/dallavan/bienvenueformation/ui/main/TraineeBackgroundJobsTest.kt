/*
 * Tests the trainee's background work under Robolectric against the test server: the
 * minimum-version handshake of MainActivityTrainee and the trainee's synchronisation into Room.
 * Each test logs in a trainee through AppTest, changes the shared server store under its lock, and
 * then either drives the activity's lifecycle or calls UpdateDataTraineeManager directly. Results
 * are checked in Room through Koin and in the visible text. Since the store outlives a test,
 * restoreServer puts back the fields these tests change, and the absence test restores what it
 * removes.
 */
package fr.dallavan.bienvenueformation.ui.main

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAbsDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TraineeRegistrationDao
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** On the trainee's screens: the min-version handshake of MainActivityTrainee and the trainee's sync loop. */
class TraineeBackgroundJobsTest : AppTest() {
    /**
     * Koin's global container, looked up again on each use.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The app's preferences, used to backdate the handshake date and to read the trainee uuid and
     * the last sync time.
     */
    private val prefs get() = koin.get<UserPreferenceManager>()

    /**
     * Runs after each test and restores the minimum version and section name that tests change,
     * under the same lock the tests use.
     */
    @After
    fun restoreServer() = synchronized(server.store) {
        // 150 is the seeded minimum, under which the first handshake shows no dialog.
        server.store.organization.min_android_version = 150
        server.store.section(1)!!.name = "Sécurité au travail - groupe A"
    }


    /**
     * The showing alert whose message is error_min_version, or null when none is showing.
     */
    private fun minVersionDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == RuntimeEnvironment.getApplication().getString(R.string.error_min_version)
    }

    /** The handshake is due again (the last one is over 12 hours old). */
    private fun handshakeDue() { prefs.lastHasthandshakeDate = Date(System.currentTimeMillis() - 13 * 3600_000L) }

    /**
     * The handshake counts as done when its date is under a minute old, so it was set during the
     * test rather than by handshakeDue. The !! throws if no date is stored.
     */
    private fun handshakeDone() = settle { prefs.lastHasthandshakeDate!!.time > System.currentTimeMillis() - 60_000 }

    // On resume, the seeded minimum (150) shows nothing; a minimum above 152 opens the update dialog, whose button opens the store
    @Test
    fun resumeHandshakeOpensTheUpdateDialogOnlyAboveTheAppsVersion() {
        logInTrainee()
        // Backdated 13 × 3 600 000 = 46 800 000 ms, past the 12-hour gap, so the resume below
        // starts a handshake.
        handshakeDue()
        val controller = Robolectric.buildActivity(MainActivityTrainee::class.java).setup()
        assertTrue(handshakeDone())
        // One more settle before the null check, so a dialog that appears late is still caught.
        settle(1)
        assertNull(minVersionDialog())

        synchronized(server.store) { server.store.organization.min_android_version = 153 }
        // Backdated again; otherwise the first handshake's fresh date would skip the one on
        // resume.
        handshakeDue()
        // pause then resume runs onResume again, which starts the handshake against the raised
        // minimum.
        controller.pause().resume()
        assertTrue(settle { minVersionDialog() != null })
        minVersionDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Runs the work posted by the button, which starts the store's activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=fr.dallavan.bienvenueformation", shadowOf(controller.get()).nextStartedActivity.dataString)
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals text exactly; other
     * views never match.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    // An absence, then a registration, removed on the server leave the device at the trainee's next synchronisation
    @Test
    fun absenceRemovedOnTheServerLeavesTheDevice() {
        logInTrainee()
        val absences = koin.get<TraineeAbsDao>()
        // The seed gives this trainee one absence, on registration 4.
        assertEquals(1, absences.getAllByUserUuid(prefs.userTraineeUuid!!).size)
        // Removed from the store and kept in removed, so finally can put it back.
        val removed = synchronized(server.store) { server.store.absences.first { it.registration_id == 4 }.also { server.store.absences.remove(it) } }
        val registration = synchronized(server.store) { server.store.registration(4)!! }
        try {
            // blockingAwait runs the synchronisation to its end on the test thread.
            koin.get<UpdateDataTraineeManager>().speedSynchronisation().blockingAwait()
            assertEquals(0, absences.getAllByUserUuid(prefs.userTraineeUuid!!).size)
            // registration 4 (section 2) goes; registration 1, of section 1, stays
            synchronized(server.store) { server.store.registrations.remove(registration) }
            koin.get<UpdateDataTraineeManager>().speedSynchronisation().blockingAwait()
            assertEquals(listOf(1), koin.get<TraineeRegistrationDao>().getAllByTraineeUuid(prefs.userTraineeUuid).map { it.id })
            // with it go its attendances, and only they
            val kept = synchronized(server.store) { server.store.attendances.filter { it.registration_id == 1 }.map { it.id }.sorted() }
            assertEquals(kept, koin.get<TraineeAttendanceDao>().getAllByTraineeUuid(prefs.userTraineeUuid!!).map { it.remoteId }.sorted())
        } finally {
            // Restores the store even when an assertion fails. The registration is re-added only
            // if missing, so it is not duplicated when the test stopped before removing it.
            synchronized(server.store) { server.store.absences.add(removed); if (registration !in server.store.registrations) server.store.registrations.add(registration) }
        }
    }

    // The trainee's foreground loop brings the server's changes into Room and onto the trainee's dashboard
    @Test
    fun traineeSyncLoopBringsServerChangesToTheDashboard() {
        logInTrainee()
        // No direct sync call here: the activity's foreground loop drives the synchronisation.
        val activity = Robolectric.buildActivity(MainActivityTrainee::class.java).setup().get()
        val app = koin.get<ApplicationViewModel>()
        // Waits until a sync has recorded lastSynchro and the loop is in PAUSE between rounds.
        assertTrue(settle(30) { prefs.lastSynchro != null && app.synchroOutState.value == ApplicationViewModel.Companion.SYNCHRO_STATUS.PAUSE })
        assertTrue(settle { shows(activity.window.decorView, "Sécurité au travail - groupe A") })

        // A change on the server after the last sync: its times are in seconds, so one second later.
        Thread.sleep(1100)
        // touch marks the renamed section as changed so the next sync picks it up.
        synchronized(server.store) { server.store.section(1)!!.also { it.name = "Groupe A renommé"; server.store.touch(it) } }
        // Advances the main looper's clock by DELAY_SYNCHRO, so the next round runs without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ApplicationViewModel.DELAY_SYNCHRO))
        // The new name must reach both Room and the dashboard's text.
        assertTrue(settle(30) { koin.get<SectionDao>()[1]?.name == "Groupe A renommé" && shows(activity.window.decorView, "Groupe A renommé") })
    }
}
