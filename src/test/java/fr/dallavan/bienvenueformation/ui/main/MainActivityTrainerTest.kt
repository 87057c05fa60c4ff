package fr.dallavan.bienvenueformation.ui.main

import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.mapper.PostLoginPassword
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

class MainActivityTrainerTest : AppTest() {

    @Test
    fun opensOnTheDashboardForAStoredTrainerSession() {
        val koin = GlobalContext.get()
        // J5: the trainer's password log-in stores the session
        koin.get<LoginRepository>().passwordLogin(
            PostLoginPassword("paul.martin@example.org", "formateur123", koin.get<UserPreferenceManager>().deviceUuid ?: "")
        )

        val activity = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()

        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is DashboardFragment })
    }
}
