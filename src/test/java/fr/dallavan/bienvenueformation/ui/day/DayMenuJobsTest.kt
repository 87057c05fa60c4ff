package fr.dallavan.bienvenueformation.ui.day

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.day.endDay.RecapSignatureActivity
import fr.dallavan.bienvenueformation.ui.emarger.EmargerActivity
import fr.dallavan.bienvenueformation.ui.error.ErrorDialog
import fr.dallavan.bienvenueformation.ui.emarger.EmargerViewModel.Companion.EmargMode
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The entries of the popup menu on screen, none when no popup shows. */
fun popupItems(): List<String> {
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } ?: return listOf()
    val list = findListIn(popup.contentView)!!
    return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
}

private fun findListIn(v: View): android.widget.ListView? = when (v) {
    is android.widget.ListView -> v
    is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findListIn(v.getChildAt(it)) }
    else -> null
}

/** The entries the row of [name] in [list] offers (none when its tap opens no popup), the popup closed again. */
fun DayTest.menuOf(list: RecyclerView, name: String): List<String> {
    shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.dismiss()
    clickRow(list, name)
    return popupItems().also { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.dismiss() }
}

/** Waits for the trainer's background synchronisation to rest, so that none of its requests reaches the next test's server. */
fun DayTest.quiet() {
    settle(30) { runCatching { koin<ApplicationViewModel>().synchroOutState.value != ApplicationViewModel.Companion.SYNCHRO_STATUS.IN }.getOrDefault(true) }
}

/** Today's day opened and settled, once its current half-day is known. */
fun DayTest.openStarted(): Pair<MainActivityTrainer, DayFragment> =
    openToday().also { assertTrue(settle { koin<DayViewModel>().dayStatus.value == DayViewModel.Companion.StatusDay.MORNING_START }) }

/** Participant menu and sign-in sheet modes of today's day, on the stand-in server's seed. */
class DayMenuJobsTest : DayTest() {
    @After
    fun rest() = quiet()

    /** The server's attendances of registration [reg] on today's day 1, both half-days. */
    fun attendances(reg: Int) = server.store.attendances.filter { it.registration_id == reg && it.day == 1 }

    fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Section 1's half-days start at the last minute of today: the day is not started yet. The device's
     *  clock, which Robolectric starts in 1970, is set to now so that the framework's "today" is today. */
    fun notStartedToday() {
        assertTrue(android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()))
        server.store.sections.first { it.id == 1 }.slots = listOf(listOf("23:59", "23:59"), listOf("23:59", "23:59"))
    }

    /** A present trainee is marked absent from the menu; the server has it and the row shows it. */
    @Test
    fun markATraineeAbsent() {
        attendances(2).forEach { server.store.setStatus(it, "present") }
        val (_, day) = openStarted()
        pickInMenu(day, "Petit", "Marquer absent")
        val onServer = attendances(2).first { it.sequence == koin<DayViewModel>().staticCurrentSequence }
        assertTrue(settle { onServer.status == "absent" })
        assertTrue(settle { rowText(participants(day)).replace(Regex("\\s+"), " ").contains("Absent ACME Petit Bob") })
    }

    /** With the morning closed, the morning's tab marks the morning's attendance absent, not the afternoon's. */
    @Test
    fun markAbsentOnTheMorningsTab() {
        val section = server.store.sections.first { it.id == 1 }
        section.closed_slots.add(section.slotKey(1, 0))
        attendances(2).forEach { server.store.setStatus(it, "present") }
        val (_, day) = openToday()
        assertTrue(settle { koin<DayViewModel>().staticCurrentSequence == 1 })
        day.requireView().findViewById<View>(R.id.morning_tab).tap()
        pickInMenu(day, "Petit", "Marquer absent")
        assertTrue(settle { attendances(2).first { it.sequence == 0 }.status == "absent" })
        assertEquals("present", attendances(2).first { it.sequence == 1 }.status)
    }

    /** A late arrival is entered from the menu; the server and the stored attendance hold it. */
    @Test
    fun enterALateArrival() {
        attendances(2).forEach { server.store.setStatus(it, "present") }
        val (main, day) = openStarted()
        pickInMenu(day, "Petit", "Retard ou départ anticipé")
        var gaps: GapsTraineeDialog? = null
        assertTrue(settle { gaps = allFragments(main.supportFragmentManager).filterIsInstance<GapsTraineeDialog>().firstOrNull()
            gaps?.view?.findViewById<EditText>(R.id.e_gaps)?.text?.toString() == "0" })
        // a cleared field is refused with the error dialog, and the dialog stays for another try
        gaps!!.requireView().findViewById<EditText>(R.id.e_gaps).setText("")
        gaps!!.requireView().findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle { main.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG)?.view != null })
        (main.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG) as DialogFragment).dismiss()
        assertTrue(gaps!!.isAdded && gaps!!.requireView().findViewById<View>(R.id.b_confirm).isShown)
        gaps!!.requireView().findViewById<EditText>(R.id.e_gaps).setText("20")
        gaps!!.requireView().findViewById<View>(R.id.b_confirm).tap()
        val onServer = attendances(2).first { it.sequence == koin<DayViewModel>().staticCurrentSequence }
        assertTrue(settle { onServer.arrival_lateness == 20 && !gaps!!.isAdded })
        assertEquals(20, koin<TraineeAttendanceRepository>().getByRemoteId(onServer.id)!!.arrivalLateness)
    }

    /** Moreau has signed today; the day opens, then the signature recap from the day menu. */
    private fun recapWithMoreauSigned(): Pair<RecapSignatureActivity, () -> RecyclerView> {
        attendances(3).forEach { server.store.setStatus(it, "present"); it.signature_status = "signed"; it.signature = byteArrayOf(1, 2, 3) }
        val (main, day) = openStarted()
        day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView().findViewById<View>(R.id.day_menu_options).tap()
        pickInPopup("Récapitulatif des signatures")
        val recap = Robolectric.buildActivity(RecapSignatureActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = { recap.findViewById<RecyclerView>(R.id.participant_recycler) }
        assertTrue(settle { list()?.let { rowText(tall(it)) }.orEmpty().contains("Moreau") })
        return recap to list
    }

    /** A signature is deleted from the signature recap's menu; the server drops it and the row asks to sign again. */
    @Test
    fun deleteASignatureFromTheRecap() {
        val (_, list) = recapWithMoreauSigned()
        clickRow(list(), "Moreau")
        pickInPopup("Supprimer la signature")
        val onServer = attendances(3).first { it.sequence == koin<DayViewModel>().staticCurrentSequence }
        assertTrue(settle { onServer.signature == null })
        assertTrue(settle { koin<TraineeAttendanceRepository>().getByRemoteId(onServer.id)?.signatureStatus == "missing" })
        // the row is bound again with the signature gone: the trainee may sign again
        assertTrue(settle { menuOf(list(), "Moreau").contains("Signer") })
    }

    /** The offline queue: a signature deleted with no network waits in the queue, and is deleted on the server at the next synchronisation. */
    @Test
    fun signatureDeletedOfflineIsReplayed() {
        val (_, list) = recapWithMoreauSigned()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        clickRow(list(), "Moreau")
        pickInPopup("Supprimer la signature")
        assertTrue(settle { koin<SynchroRepository>().getNbElements() == 1 })
        val onServer = attendances(3).first { it.sequence == koin<DayViewModel>().staticCurrentSequence }
        assertTrue(onServer.signature != null)
        shadowOf(manager).setActiveNetworkInfo(online)
        koin<UpdateDataTrainerManager>().speedSynchronisation().blockingAwait()
        assertTrue(onServer.signature == null)
        assertEquals(0, koin<SynchroRepository>().getNbElements())
    }

    /** Opens the not started day's sign-in menu, picks [item] and opens the sheet it starts. */
    private fun sheetFromEmargerMenu(item: String): Triple<MainActivityTrainer, DayHeaderFragment, EmargerActivity> {
        notStartedToday()
        val (main, day) = openToday()
        val header = day.childFragmentManager.findFragmentById(R.id.f_header) as DayHeaderFragment
        assertTrue(settle { koin<DayViewModel>().dayStatus.value == DayViewModel.Companion.StatusDay.MORNING_NOT_START })
        header.requireView().findViewById<View>(R.id.day_emerger).tap()
        assertTrue(popupItems().toString(), popupItems().contains(item))
        pickInPopup(item)
        var started: android.content.Intent? = null
        assertTrue(settle { started = shadowOf(main).peekNextStartedActivityForResult()?.intent; started != null })
        val sheet = Robolectric.buildActivity(EmargerActivity::class.java, started).setup().get()
        return Triple(main, header, sheet)
    }

    /** Taps the sheet's close button once it shows "Fermer" and hands its result back to the day. */
    private fun closeSheet(main: MainActivityTrainer, sheet: EmargerActivity) {
        var close: android.widget.Button? = null
        assertTrue(settle { close = sheet.findViewById(R.id.emarger_next_button); close?.text?.toString() == sheet.getString(R.string.close) })
        close!!.tap()
        assertTrue(sheet.isFinishing)
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
    }

    /** Simple mode (signature interface disabled): the trainer alone signs the sheet, which then closes. */
    @Test
    fun simpleSignInSheet() {
        server.store.organization.settings.addProperty("disable_signature_interface", true)
        val (main, _, sheet) = sheetFromEmargerMenu("Émargement simple")
        assertEquals(EmargMode.SIMPLE.ordinal, sheet.intent.getIntExtra("mode", -1))
        signOnSheet(sheet, "Martin Paul")
        val onServer = server.store.trainer_attendances.first { it.trainer_id == 1 && it.section_id == 1 && it.day == 1 && it.sequence == 0 }
        assertTrue(settle { onServer.status == "present" && onServer.signature != null })
        closeSheet(main, sheet)
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        assertEquals("SIMPLE", shadowOf(sheet).resultIntent.getStringExtra(EmargerActivity.EXTRA_EMARGER_MODE))
    }

    /** The mail entry opens the sheet in mail mode; once the trainer is present it hands on to the mail dialog. */
    @Test
    fun mailEntryRoutesToTheMailDialog() {
        server.store.trainer_attendances.filter { it.trainer_id == 1 && it.section_id == 1 }.forEach { it.status = "present" }
        val (main, header, sheet) = sheetFromEmargerMenu("Signature par e-mail")
        assertEquals(EmargMode.MAIL.ordinal, sheet.intent.getIntExtra("mode", -1))
        closeSheet(main, sheet)
        assertTrue(settle { header.childFragmentManager.findFragmentByTag("EmailSignatureDialog") != null })
    }

    /** The collective link entry opens the sheet in link mode, then hands on to the link dialog. */
    @Test
    fun collectiveLinkEntryRoutesToTheLinkDialog() {
        server.store.trainer_attendances.filter { it.trainer_id == 1 && it.section_id == 1 }.forEach { it.status = "present" }
        val (main, header, sheet) = sheetFromEmargerMenu("Lien collectif")
        assertEquals(EmargMode.LINK.ordinal, sheet.intent.getIntExtra("mode", -1))
        closeSheet(main, sheet)
        assertTrue(settle { header.childFragmentManager.findFragmentByTag("CollectiveLinkDialog") != null })
        assertNull(header.childFragmentManager.findFragmentByTag("EmailSignatureDialog"))
    }
}
