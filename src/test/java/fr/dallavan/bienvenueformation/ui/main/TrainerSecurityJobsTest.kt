package fr.dallavan.bienvenueformation.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.lockScreen.LockScreenActivity
import fr.dallavan.bienvenueformation.ui.lockScreen.LockScreenManager
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Trainer security jobs: password and lock screen, apart from the home tests since they change Paul's password. */
class TrainerSecurityJobsTest : TrainerHomeTest() {
    /** With the PIN the server sends, Paul sets a new password, then deletes it. */
    @Test
    fun passwordCreateThenDelete() {
        val activity = openAccount()
        val paul = server.store.trainers.first { it.id == 1 }
        activity.findViewById<View>(R.id.b_password).tap()
        var password = fragment(activity, "PasswordManagementDialog").requireView()
        assertTrue(settle { password.findViewById<View>(R.id.main_content).visibility == View.VISIBLE })
        password.findViewById<View>(R.id.b_password).tap()
        assertTrue(settle { password.findViewById<View>(R.id.e_password_confirm) != null })
        val pin = server.lastPin("paul.martin@example.org")!!
        // a password under 15 characters is refused on the screen, and nothing is sent
        password.findViewById<EditText>(R.id.e_password).setText("court123")
        password.findViewById<EditText>(R.id.e_password_confirm).setText("court123")
        password.findViewById<EditText>(R.id.e_code).setText(pin)
        password.findViewById<View>(R.id.b_confirm).tap()
        settle(2)
        assertEquals(activity.getString(R.string.error_password_short), password.findViewById<TextInputLayout>(R.id.password_input_layout).error)
        assertEquals("formateur123", paul.password)
        password.findViewById<EditText>(R.id.e_password).setText("un-mot-de-passe-long")
        password.findViewById<EditText>(R.id.e_password_confirm).setText("un-mot-de-passe-long")
        password.findViewById<EditText>(R.id.e_code).setText(pin)
        password.findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle { paul.password == "un-mot-de-passe-long" })
        val account = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        assertTrue(settle { account.childFragmentManager.findFragmentByTag("PasswordManagementDialog") == null })

        activity.findViewById<View>(R.id.b_password).tap()
        password = fragment(activity, "PasswordManagementDialog").requireView()
        assertTrue(settle { password.findViewById<View>(R.id.b_password_delete)?.visibility == View.VISIBLE })
        password.findViewById<View>(R.id.b_password_delete).tap()
        confirm()
        assertTrue(settle { password.findViewById<View>(R.id.t_password_explication) != null && server.lastPin("paul.martin@example.org") != pin })
        password.findViewById<EditText>(R.id.e_code).setText(server.lastPin("paul.martin@example.org"))
        password.findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle { paul.password == null && account.childFragmentManager.findFragmentByTag("PasswordManagementDialog") == null })
        paul.password = "formateur123" // the seeded password, for the other test's log-in
    }

    private var lockIntent: Intent? = null

    private fun lockScreen(activity: Activity): Activity {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LockScreenActivity::class.java.name, started.intent.component?.className)
        lockIntent = started.intent
        return Robolectric.buildActivity(LockScreenActivity::class.java, started.intent).setup().get()
    }

    private fun press(lock: Activity, vararg keys: String) {
        shadowOf(Looper.getMainLooper()).idle()
        for (key in keys) buttons(lock.findViewById(R.id.container_view)).first { it.text == key }.tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * A PIN made in SecurityDialog locks the app after the chosen delay (2 s); a wrong code keeps it
     * locked, the right one unlocks; "lost code" logs out.
     */
    @Test
    fun lockScreenPin() {
        val activity = openAccount()
        val prefs: UserPreferenceManager = get(UserPreferenceManager::class.java)
        activity.findViewById<View>(R.id.b_security).tap()
        val security = fragment(activity, "Security.Dialog")
        security.requireView().findViewById<CompoundButton>(R.id.allow_lock).tap()
        var lock = lockScreen(activity)
        press(lock, "1", "2", "3", "4", "5", "6", activity.getString(R.string.confirm), "1", "2", "3", "4", "5", "6", activity.getString(R.string.confirm))
        assertTrue(lock.isFinishing)
        shadowOf(activity).receiveResult(lockIntent, shadowOf(lock).resultCode, null)
        assertTrue(prefs.isLockModeEnable == true)
        security.requireView().findViewById<Spinner>(R.id.spinner_bar_time).setSelection(0)
        settle(1)
        assertEquals(2, prefs.lockTimeSecond)

        // Locked once the delay is over.
        assertTrue(settle { LockScreenManager.isNeedLockScreen(prefs) })
        home!!.pause().resume()
        lock = lockScreen(activity)
        press(lock, "6", "5", "4", "3", "2", "1")
        assertFalse(lock.isFinishing)
        press(lock, "1", "2", "3", "4", "5", "6")
        assertTrue(lock.isFinishing)
        assertEquals(LockScreenActivity.UNLOCK_APP_SUCCESS, shadowOf(lock).resultCode)
        shadowOf(activity).receiveResult(lockIntent, LockScreenActivity.UNLOCK_APP_SUCCESS, null)
        assertFalse(activity.isFinishing)
        // Not locked again within the delay.
        home!!.pause().resume()
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        // Lost code: confirmed, it logs Paul out.
        assertTrue(settle { LockScreenManager.isNeedLockScreen(prefs) })
        home!!.pause().resume()
        lock = lockScreen(activity)
        press(lock, activity.getString(R.string.lost_lock_code))
        confirm()
        assertTrue(lock.isFinishing)
        shadowOf(activity).receiveResult(lockIntent, shadowOf(lock).resultCode, null)
        assertTrue(settle { shadowOf(activity).nextStartedActivity?.component?.className == MainLoginActivity::class.java.name })
        assertFalse(prefs.isTrainer())
    }

}
