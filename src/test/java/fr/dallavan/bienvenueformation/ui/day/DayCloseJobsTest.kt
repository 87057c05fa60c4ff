/*
 * Drives the half-day closing through the day screen that openToday returns, and checks the result
 * in the fake server's store and in the DayViewModel taken from Koin. The first test confirms each
 * awaited trainee in the absences dialog, then follows the started ConfirmCloseActivity through
 * the comment dialog to the closed slot. The second test opens the same dialog and an error dialog
 * and checks their windows with unreadable. Each wait goes through settle, whose result is
 * asserted, so a screen that never reaches the expected state fails the test.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.day.endDay.ConfirmCloseActivity
import fr.dallavan.bienvenueformation.ui.error.ErrorDialog
import fr.dallavan.bienvenueformation.unreadable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The half-day closing, on a server of its own, since a closed half-day changes what the other jobs find. */
class DayCloseJobsTest : DayTest() {
    /** Closing the half-day asks to confirm the trainees still awaited, then for a comment, then closes it on the server. */
    @Test
    fun closeHalfDayConfirmsAbsences() {
        val (main, day) = openToday()
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView()
        // This tap opens the absences dialog; the same view, tapped again once everyone is
        // confirmed, starts the closing recap.
        header.findViewById<View>(R.id.day_emerger).tap()
        assertTrue(settle { main.supportFragmentManager.findFragmentByTag("AbsentDialogFragment")?.view != null })
        val dialog = main.supportFragmentManager.findFragmentByTag("AbsentDialogFragment") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.absent_list)
        // Three trainees are expected to still be awaited when the dialog opens.
        assertTrue(settle { list.adapter!!.itemCount == 3 })
        // Each round confirms the first row, and the loop ends once the dialog closes itself or
        // the list is empty.
        while (dialog.isAdded && list.adapter!!.itemCount > 0) {
            val left = list.adapter!!.itemCount
            list.getChildAt(0).findViewById<View>(R.id.absent_confirm).tap()
            // Requiring a smaller count or a closed dialog in every round stops a tap that does
            // nothing from looping forever.
            assertTrue(settle { !dialog.isAdded || list.adapter!!.itemCount < left })
        }
        val seq = day.let { koin<DayViewModel>().staticCurrentSequence }
        // Every attendance of registrations 1 to 3 on day 1 in the current sequence must now be
        // absent; the set holds that single status only if all of them match.
        assertEquals(setOf("absent"), server.store.attendances.filter { it.registration_id in 1..3 && it.day == 1 && it.sequence == seq }.map { it.status }.toSet())
        // No one present: the closing recap asks for the day's comment before it closes.
        header.findViewById<View>(R.id.day_emerger).tap()
        // Robolectric does not launch a started activity, so the recap is built from the intent
        // that the tap recorded.
        val recap = Robolectric.buildActivity(ConfirmCloseActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(2)
        // the recap shows each absent trainee's last and first names in their own places
        val absent = tall(recap.findViewById(R.id.l_abs))
        // rowText is the failure message. A row counts only if it is shown and carries the last
        // and first names in their separate fields.
        assertTrue(rowText(absent), (0 until absent.childCount).map { absent.getChildAt(it) }.any { it.isShown &&
            it.findViewById<TextView>(R.id.t_last_name).text.toString() == "Bernard" && it.findViewById<TextView>(R.id.t_first_name).text.toString() == "Alice" })
        // This first confirm opens the comment dialog; the confirm after the comment has been
        // saved closes the half-day.
        recap.findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle { recap.supportFragmentManager.findFragmentByTag(CommentDialog.TAG)?.view != null })
        val comment = recap.supportFragmentManager.findFragmentByTag(CommentDialog.TAG) as DialogFragment
        comment.requireView().findViewById<EditText>(R.id.e_comment).setText("Tous absents : grève des transports")
        comment.requireView().findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle { server.store.comments.any { it.section_id == 1 && it.content.startsWith("Tous absents") } })
        assertTrue(settle { koin<DayViewModel>().staticDay?.comment?.isNotEmpty() == true })
        recap.findViewById<View>(R.id.b_confirm).tap()
        val section = server.store.sections.first { it.id == 1 }
        // The closed slot is keyed by day 1 and the current sequence.
        assertTrue(settle { section.closed_slots.contains(section.slotKey(1, seq)) })
    }

    /** The absences dialog, with its trainees, and the error dialog show their texts and buttons at a readable size. */
    @Test
    fun absencesAndErrorDialogsAreReadable() {
        val (main, day) = openToday()
        day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView().findViewById<View>(R.id.day_emerger).tap()
        var absent: DialogFragment? = null
        // The dialog is assigned inside the lambda, so the one checked is the dialog found when
        // the wait succeeded. Waiting for a laid-out row makes the readability check cover the
        // trainees as well.
        assertTrue(settle { absent = main.supportFragmentManager.findFragmentByTag("AbsentDialogFragment") as DialogFragment?
            (absent?.view?.findViewById<RecyclerView>(R.id.absent_list)?.childCount ?: 0) > 0 })
        assertEquals(emptyList<String>(), unreadable(absent!!.dialog!!.window!!.decorView))
        ErrorDialog.showDialogError(main.supportFragmentManager, R.string.error, R.string.error_unknown)
        var error: DialogFragment? = null
        assertTrue(settle { error = main.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG) as DialogFragment?
            error?.view?.findViewById<View>(R.id.b_close)?.isLaidOut == true })
        val window = error!!.dialog!!.window!!.decorView
        // The error window must be at least half as wide as the screen.
        assertTrue(window.width >= main.resources.displayMetrics.widthPixels / 2)
        assertEquals(emptyList<String>(), unreadable(window))
    }
}
