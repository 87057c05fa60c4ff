package fr.dallavan.bienvenueformation

import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The trainer's synchronisation loop (ApplicationViewModel) against the stand-in server.
 */
class SynchronisationLogoutTest : AppTest() {

    @Test
    fun aTokenTheServerDoesNotKnowLogsTheTrainerOut() {
        val userPreferenceManager = get<UserPreferenceManager>(UserPreferenceManager::class.java)
        userPreferenceManager.initTrainerFormBack(1, 1, "paul.martin@example.org", "token-of-another-device")
        userPreferenceManager.trainerId = 1

        get<ApplicationViewModel>(ApplicationViewModel::class.java).forceRunSynchro(isNow = true)

        // the nonce is refused with NO_APP_TOKEN_FOUND: the session ends and the log-in screen opens
        assertTrue(settle { !userPreferenceManager.isTrainer() })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainLoginActivity::class.java.name, started.component?.className)
    }
}
