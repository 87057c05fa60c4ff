package fr.dallavan.bienvenueformation.ui.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardAdapter
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardFragment
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginMethode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** Trainer home jobs (issue 12), run in MainActivityTrainer after the app's own password log-in. */
class TrainerHomeJobsTest : AppTest() {

    /** The password log-in as LoginTrainerPasswordFragment runs it, then the app's first synchronisation. */
    private fun logIn() {
        val login: LoginTrainerViewModel = get(LoginTrainerViewModel::class.java)
        login.currentLoginMethode = LoginMethode.PASSWORD
        login.currentPassword = "formateur123"
        login.connectionInfo("paul.martin@example.org").blockingAwait()
        login.continuLogin().blockingAwait()
        login.firsDataSynchronisation().blockingAwait()
    }

    private fun openHome() = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()

    /** J20 (and issue 7): MainActivityTrainer opens for a stored trainer session and shows the dashboard with today's trainings. */
    @Test
    fun dashboardShowsTodaysTrainings() {
        logIn()
        val activity = openHome()
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is DashboardFragment })
        val list = activity.findViewById<RecyclerView>(R.id.dashboard_training_recycler_view)
        // Paul's six days of three sections within the synchronised window, today's among them.
        assertTrue(settle { list.adapter?.itemCount == 6 })
        val today = android.text.format.DateFormat.format("yyyyMMdd", java.util.Date())
        assertTrue((list.adapter as DashboardAdapter).list.any { android.text.format.DateFormat.format("yyyyMMdd", it.day!!.startAt) == today })
        // Synchronised less than an hour ago: the content shows, and the sheet's card says online.
        assertTrue(settle { activity.findViewById<View>(R.id.main_content_dashboard).visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.online_title), text(activity, R.id.t_title))
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.view_list))
        activity.findViewById<View>(R.id.i_arrow).performClick()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
