package fr.dallavan.bienvenueformation.ui.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.data.NotificationTraineeSetting
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.day.NotificationBroadcastReceiver
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.main.logInTrainee
import fr.dallavan.bienvenueformation.ui.main.logInTrainer
import fr.dallavan.bienvenueformation.ui.rssUpdate.RssUpdateDialog
import fr.dallavan.bienvenueformation.ui.traineeDetailAttendance.TraineeDetailAttendanceFragment
import fr.dallavan.bienvenueformation.utils.AlarmUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification lists of both roles show the notifications the app stored, and a tap opens the right screen. */
class NotificationListJobsTest : AppTest() {
    private val koin get() = GlobalContext.get()

    /**
     * Opens the notification list from the bottom menu; the "all" tab shows the release note the app stored
     * from the update service (already read, so not in the first tab), and a tap on it opens that note.
     */
    private fun listOpensReleaseNote(activity: FragmentActivity, menuId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = menuId
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is BaseNotificationFragment })

        activity.findViewById<TabLayout>(R.id.m_type).getTabAt(1)!!.select()
        val list = activity.findViewById<RecyclerView>(R.id.dashboard_notification_list)
        assertTrue(settle { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 })
        val title = activity.getString(R.string.notifications_update_title, "1.11.2")
        var row: View? = null
        assertTrue(settle { row = (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { it.findViewById<TextView>(R.id.title).text.toString() == title }; row != null })
        val note = row!!.findViewById<TextView>(R.id.content).text.toString()

        row!!.findViewById<View>(R.id.card_view).tap()
        assertTrue(settle {
            (activity.supportFragmentManager.findFragmentByTag(RssUpdateDialog.TAG) as? RssUpdateDialog)?.view
                ?.findViewById<TextView>(R.id.t_title)?.text?.toString() == note
        })
    }

    @Test
    fun trainerListShowsStoredNotificationsAndATapOpensOne() {
        logInTrainer()
        listOpensReleaseNote(Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get(), R.id.nav_bar_notifications)
    }


    @Test
    fun traineeListShowsStoredNotificationsAndATapOpensOne() {
        logInTrainee()
        listOpensReleaseNote(Robolectric.buildActivity(MainActivityTrainee::class.java).setup().get(), R.id.m_trainee_notifications)
    }

    // For the trainee: the day reminder the sync scheduled fires, is posted, and its tap opens that day in MainActivityTrainee
    @Test
    fun traineeDayReminderTapOpensTheDay() {
        AlarmUtils.alarmMgr = null // the app's AlarmManager, not a former test's
        logInTrainee()
        // the trainee's notification settings dialog stores them (none stored: reminders are off)
        koin.get<UserPreferenceManager>().putNotificationTraineeSetting(NotificationTraineeSetting()).blockingAwait()
        val app = RuntimeEnvironment.getApplication()
        val notifications = koin.get<NotificationRepository>()
        // the first trainee day reminder is the running half-day's (a minute after the sync)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.filter {
            val stored = notifications.getNotificationById(shadowOf(it.operation).savedIntent.getIntExtra(NotificationBroadcastReceiver.EXTRA_NOTIF_ID, -1))
            stored?.types == NotificationEnum.TRAINEE_DAY_NOTIFICATION.value
        }.minBy { it.triggerAtTime }
        alarm.operation!!.send()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(settle { posted.allNotifications.isNotEmpty() })

        val activity = Robolectric.buildActivity(MainActivityTrainee::class.java, shadowOf(posted.allNotifications.single().contentIntent).savedIntent).setup().get()
        assertTrue(settle { activity.supportFragmentManager.findFragmentById(R.id.container) is TraineeDetailAttendanceFragment })
        assertEquals(1, activity.currentSectionUI?.sectionId)
    }
}
