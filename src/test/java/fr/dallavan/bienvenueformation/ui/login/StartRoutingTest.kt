/*
 * Tests the launch routing of MainLoginActivity under Robolectric: with no session it shows
 * LoginMainFragment in the login nav host, and after a trainer enterprise access or a trainee
 * password log-in it starts the matching main activity. Each routing test first logs in through a
 * repository taken from Koin, passing the device UID from PreferencesHelper, then calls routedTo
 * to launch MainLoginActivity and read which activity it started.
 */
package fr.dallavan.bienvenueformation.ui.login

import androidx.navigation.fragment.NavHostFragment
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.model.mapper.PostEntrepriseAccess
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The start routes a first launch to the log-in choice, a stored session to its main screen. */
class StartRoutingTest : AppTest() {
    @Test
    fun firstStartShowsTheLogInChoice() {
        val activity = Robolectric.buildActivity(MainLoginActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.m_nav_login) as NavHostFragment
        assertTrue(settle { host.childFragmentManager.primaryNavigationFragment is LoginMainFragment })
    }

    /**
     * The double-bang throws if PreferencesHelper holds no device UID.
     */
    private fun deviceUid() = get<PreferencesHelper>(PreferencesHelper::class.java).deviceUId!!

    /** Starts the launcher and returns the class of the screen it opens next. */
    private fun routedTo(): String? {
        val activity = Robolectric.buildActivity(MainLoginActivity::class.java).setup().get()
        // The wait's outcome is not asserted; the callers judge routing only by the class name
        // returned.
        settle { activity.isFinishing }
        // Gives null when nothing was started, which then fails the caller's assertEquals.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun storedTrainerSessionOpensTheTrainerMain() {
        // Logging in before the launch leaves a session for MainLoginActivity to route on.
        get<LoginRepository>(LoginRepository::class.java).enterpriseAccess(PostEntrepriseAccess("DEMO-1234", deviceUid()))
        assertEquals(MainActivityTrainer::class.java.name, routedTo())
    }

    @Test
    fun storedTraineeSessionOpensTheTraineeMain() {
        // These credentials are the ones the server accepts in passwordLogsIn too.
        get<LoginTraineeRepository>(LoginTraineeRepository::class.java)
            .passwordLogin(PostLoginPassword("alice.bernard@example.org", "stagiaire123", deviceUid()))
        assertEquals(MainActivityTrainee::class.java.name, routedTo())
    }
}
