package fr.dallavan.bienvenueformation.ui.day

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.ui.day.endDay.ConfirmCloseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J32, on a server of its own, since a closed half-day changes what the other jobs find. */
class DayCloseJobsTest : DayTest() {
    /** J32: closing the half-day asks to confirm the trainees still awaited, then for a comment, then closes it on the server. */
    @Test
    fun closeHalfDayConfirmsAbsences() {
        val (main, day) = openToday()
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView()
        header.findViewById<View>(R.id.day_emerger).performClick()
        assertTrue(settle { main.supportFragmentManager.findFragmentByTag("AbsentDialogFragment")?.view != null })
        val dialog = main.supportFragmentManager.findFragmentByTag("AbsentDialogFragment") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.absent_list)
        assertTrue(settle { list.adapter!!.itemCount == 3 })
        while (dialog.isAdded && list.adapter!!.itemCount > 0) {
            val left = list.adapter!!.itemCount
            list.measure(0, 0); list.layout(0, 0, 3000, 800)
            list.getChildAt(0).findViewById<View>(R.id.absent_confirm).performClick()
            assertTrue(settle { !dialog.isAdded || list.adapter!!.itemCount < left })
        }
        val seq = day.let { koin<DayViewModel>().staticCurrentSequence }
        assertEquals(setOf("absent"), server.store.attendances.filter { it.registration_id in 1..3 && it.day == 1 && it.sequence == seq }.map { it.status }.toSet())
        // No one present: the closing recap asks for the day's comment before it closes.
        header.findViewById<View>(R.id.day_emerger).performClick()
        val recap = Robolectric.buildActivity(ConfirmCloseActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(2)
        recap.findViewById<View>(R.id.b_confirm).performClick()
        assertTrue(settle { recap.supportFragmentManager.findFragmentByTag(CommentDialog.TAG)?.view != null })
        val comment = recap.supportFragmentManager.findFragmentByTag(CommentDialog.TAG) as DialogFragment
        comment.requireView().findViewById<EditText>(R.id.e_comment).setText("Tous absents : grève des transports")
        comment.requireView().findViewById<View>(R.id.b_confirm).performClick()
        assertTrue(settle { server.store.comments.any { it.section_id == 1 && it.content.startsWith("Tous absents") } })
        assertTrue(settle { koin<DayViewModel>().staticDay?.comment?.isNotEmpty() == true })
        recap.findViewById<View>(R.id.b_confirm).performClick()
        val section = server.store.sections.first { it.id == 1 }
        assertTrue(settle { section.closed_slots.contains(section.slotKey(1, seq)) })
    }
}
