package fr.dallavan.bienvenueformation.ui.day

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.DayRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginMethode
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.sign.SignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Day and attendance jobs (J23–J32) of a trainer on the stand-in server's sections. */
class DayJobsTest : AppTest() {
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The trainer logs in once with the app's own log-in view model and first synchronisation. */
    private fun logIn() {
        Robolectric.buildActivity(MainLoginActivity::class.java).setup()
        val login = koin<LoginTrainerViewModel>()
        login.currentLoginMethode = LoginMethode.PASSWORD
        login.currentPassword = "formateur123"
        login.connectionInfo("paul.martin@example.org").blockingAwait()
        login.continuLogin().blockingAwait()
        login.firsDataSynchronisation().blockingAwait()
    }

    /** Opens today's day of section 1 (its slots cover the whole day) from the trainer's home. */
    private fun openToday(): Pair<MainActivityTrainer, DayFragment> {
        logIn()
        assertTrue(settle { koin<DayRepository>().getDay(1, 1) != null })
        val dayId = koin<DayRepository>().getDay(1, 1)!!.id
        val main = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        main.openDay(dayId)
        var day: DayFragment? = null
        assertTrue(settle {
            day = main.supportFragmentManager.findFragmentByTag("DayFragment$dayId") as DayFragment?
            day?.view != null && rowText(participants(day!!)).let { it.contains("Martin Paul") && it.contains("Bernard") }
        })
        return main to day!!
    }

    /** The participant list, laid out tall enough to hold every row. */
    private fun participants(day: DayFragment): RecyclerView =
        day.requireView().findViewById<RecyclerView>(R.id.participant_recycler).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }

    /** Taps the row of [name] and picks [item] in the popup menu it opens. */
    private fun pickInMenu(day: DayFragment, name: String, item: String) {
        val recycler = participants(day)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { rowText(it).contains(name) }
        row.performClick()
        val list = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    private fun rowText(v: View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { rowText(v.getChildAt(it)) }
        else -> ""
    }

    private fun findList(v: View): ListView? = when (v) {
        is ListView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    /** J23: the trainer opens today's day: header, trainer and trainees; a trainee's menu opens the signing screen. */
    @Test
    fun openDayAndSignFromTheParticipantMenu() {
        val (main, day) = openToday()
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView()
        assertTrue(rowText(header), rowText(header).contains("Sécurité au travail"))
        pickInMenu(day, "Bernard", "Signer")
        val sign = shadowOf(main).nextStartedActivity
        assertEquals(SignActivity::class.java.name, sign.component!!.className)
        assertEquals(1, sign.getIntExtra(SignActivity.EXTRA_SECTION_ID, -1))
        assertEquals(SignActivity.TYPE_TRAINEE, sign.getIntExtra(SignActivity.EXTRA_TARGET_TYPE, -1))
    }
}
