package fr.dallavan.bienvenueformation.ui.day

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.day.DayViewModel.Companion.StatusDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import fr.dallavan.bienvenueformation.ui.emarger.EmargerActivity

/** The rules a day's screen rests on: which half-day is current, and who may sign when (DayViewModel's menus). */
class DayRulesTest : DayTest() {
    @After
    fun rest() = quiet()

    private val section get() = server.store.sections.first { it.id == 1 }

    private fun menuOf(day: DayFragment, name: String) = menuOf(participants(day), name)

    /** Closes [sequences] of today on the server and refreshes the day from the header, as the trainer does. */
    private fun closeOnServerAndRefresh(day: DayFragment, vararg sequences: Int, expected: StatusDay) {
        sequences.forEach { section.closed_slots.add(section.slotKey(1, it)) }
        day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView().findViewById<View>(R.id.b_refresh).tap()
        assertTrue(settle(30) { koin<DayViewModel>().dayStatus.value == expected })
    }

    /** The first ongoing half-day is the current one; once it closes the next one is; with all closed the day is closed on its last half-day. */
    @Test
    fun currentHalfDayFollowsTheSlotsStatus() {
        // the morning ends at 00:01, so the afternoon is under way whatever the hour of the run
        section.slots = listOf(listOf("00:00", "00:01"), listOf("00:01", "23:59"))
        val (_, day) = openToday()
        val vm = koin<DayViewModel>()
        assertTrue(settle { vm.dayStatus.value == StatusDay.MORNING_START })
        assertEquals(0, vm.staticCurrentSequence)
        closeOnServerAndRefresh(day, 0, expected = StatusDay.AFTERNOON_START)
        assertEquals(1, vm.staticCurrentSequence)
        closeOnServerAndRefresh(day, 1, expected = StatusDay.DAY_CLOSE)
        assertEquals(1, vm.staticCurrentSequence)
    }

    /** On an open half-day: an awaited or absent trainee may sign, a signed one signs again; a closed half-day lets no one sign. */
    @Test
    fun whoMaySignWhen() {
        server.store.attendances.filter { it.day == 1 }.forEach {
            when (it.registration_id) {
                1 -> server.store.setStatus(it, "absent").also { _ -> it.signature_status = "absent" }
                3 -> server.store.setStatus(it, "present").also { _ -> it.signature_status = "signed"; it.signature = byteArrayOf(1) }
            }
        }
        val (_, day) = openStarted()
        val awaited = menuOf(day, "Petit")
        assertTrue(awaited.toString(), awaited.containsAll(listOf("Signer", "Signature par e-mail")))
        assertFalse(awaited.toString(), awaited.contains("Marquer absent"))
        assertTrue(menuOf(day, "Bernard").contains("Signer"))
        val signed = menuOf(day, "Moreau")
        assertTrue(signed.toString(), signed.containsAll(listOf("Signer à nouveau", "Marquer absent")) && !signed.contains("Signer"))
        assertEquals(listOf("Signer"), menuOf(day, "Martin Paul"))

        closeOnServerAndRefresh(day, 0, 1, expected = StatusDay.DAY_CLOSE)
        val closed = listOf("Petit", "Bernard", "Moreau", "Martin Paul").associateWith { menuOf(day, it) }
        assertTrue(closed.toString(), closed.values.flatten().none { it.startsWith("Signer") || it == "Signature par e-mail" })
        assertEquals(listOf("Commentaire", "Modifier"), closed["Moreau"])
    }

    /** The sign-in sheet (EMARGER mode): the trainer step comes first while the trainer is awaited, and the sheet
     *  can't be left without confirming while someone of the step is still awaited. */
    @Test
    fun sheetStepsFollowWhoIsStillAwaited() {
        val (main, day) = openStarted()
        day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView().findViewById<View>(R.id.day_menu_options).tap()
        pickInPopup("Reprendre l'émargement")
        val sheet = Robolectric.buildActivity(EmargerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = { sheet.findViewById<RecyclerView>(R.id.emarger_list)?.let { rowText(tall(it)) }.orEmpty() }
        val button = { sheet.findViewById<Button>(R.id.emarger_next_button) }
        assertTrue(settle { list().contains("Martin Paul") && button()?.text == "Fermer" })
        assertFalse(list().contains("Moreau"))
        button().tap()
        assertFalse(sheet.isFinishing)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing && rowText(confirm.window!!.decorView).contains("Voulez-vous vraiment quitter l'émargement ?"))
        confirm.dismiss()

        signOnSheet(sheet, "Martin Paul")
        assertTrue(settle { button()?.text == "Suivant" })
        button().tap()
        assertTrue(settle { list().let { it.contains("Moreau") && it.contains("Bernard") && !it.contains("Martin Paul") } && button().text == "Fermer" })
        button().tap()
        assertFalse(sheet.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().let { it !== confirm && it.isShowing })
    }
}
