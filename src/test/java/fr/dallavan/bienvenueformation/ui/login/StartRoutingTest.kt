package fr.dallavan.bienvenueformation.ui.login

import androidx.navigation.fragment.NavHostFragment
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J1: the start routes a first launch to the log-in choice. */
class StartRoutingTest : AppTest() {
    @Test
    fun firstStartShowsTheLogInChoice() {
        val activity = Robolectric.buildActivity(MainLoginActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.m_nav_login) as NavHostFragment
        assertTrue(settle { host.childFragmentManager.primaryNavigationFragment is LoginMainFragment })
    }
}
