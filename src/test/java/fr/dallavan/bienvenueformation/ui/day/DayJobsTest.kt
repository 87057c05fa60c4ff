package fr.dallavan.bienvenueformation.ui.day

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.ApplicationViewModel.Companion.SYNCHRO_STATUS
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.DayRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.draw
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginMethode
import fr.dallavan.bienvenueformation.ui.login.MainLoginActivity
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.sign.SignActivity
import fr.dallavan.bienvenueformation.ui.day.addTrainee.DataTraineeFragment
import fr.dallavan.bienvenueformation.ui.day.endDay.RecapSignatureActivity
import fr.dallavan.bienvenueformation.ui.day.collectiveLink.CollectiveLinkDialog
import fr.dallavan.bienvenueformation.ui.emarger.EmargerActivity
import fr.dallavan.bienvenueformation.ui.emarger.EmargerViewModel
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers of the day jobs: a trainer logged in through the app, today's day open from the trainer's home. */
abstract class DayTest : AppTest() {
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Each test works the same day from the seed: a fresh stand-in server on the port the app was pointed at. */
    @org.junit.Before
    fun freshServer() {
        val port = java.net.URI(server.url).port
        server.stop()
        server = fr.dallavan.bienvenueformation.stubserver.StubServer(port).apply { start() }
    }

    /** The trainer logs in once with the app's own log-in view model and first synchronisation. */
    fun logIn() {
        Robolectric.buildActivity(MainLoginActivity::class.java).setup()
        fr.dallavan.bienvenueformation.ui.main.logInTrainer()
    }

    /** Opens today's day of section 1 (its slots cover the whole day) from the trainer's home. */
    fun openToday(): Pair<MainActivityTrainer, DayFragment> {
        logIn()
        assertTrue(settle { koin<DayRepository>().getDay(1, 1) != null })
        val dayId = koin<DayRepository>().getDay(1, 1)!!.id
        val main = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        main.openDay(dayId)
        var day: DayFragment? = null
        val shown = settle(30) {
            day = main.supportFragmentManager.findFragmentByTag("DayFragment$dayId") as DayFragment?
            // once the home's first timed synchronisation, which writes the day's trainees again, is over
            koin<UserPreferenceManager>().lastSynchro != null && koin<ApplicationViewModel>().synchroOutState.value == SYNCHRO_STATUS.PAUSE &&
                day?.view != null && rowText(participants(day!!)).let { it.contains("Martin Paul") && it.contains("Bernard") }
        }
        assertTrue(day?.view?.let { rowText(participants(day!!)) }, shown)
        return main to day!!
    }

    /** The participant list, laid out at its width and tall enough to hold every row (as a person scrolls to one). */
    fun participants(day: DayFragment): RecyclerView = tall(day.requireView().findViewById(R.id.participant_recycler))

    fun tall(list: RecyclerView): RecyclerView = list.apply {
        val shownWidth = width
        measure(View.MeasureSpec.makeMeasureSpec(shownWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, shownWidth, 20000)
    }

    /** Taps the row of [name] and picks [item] in the popup menu it opens. */
    fun pickInMenu(day: DayFragment, name: String, item: String) {
        clickRow(participants(day), name)
        pickInPopup(item)
    }

    /** Lays [list] out tall and taps its row showing [name]. */
    fun clickRow(list: RecyclerView, name: String) {
        val row = { tall(list); (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { rowText(it).contains(name) } }
        assertTrue("no row $name in ${list.adapter?.itemCount} rows: ${rowText(list)}", settle(30) { row() != null })
        row()!!.tap()
    }

    /** Picks [item] in the popup menu shown last. */
    fun pickInPopup(item: String) {
        val list = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    fun rowText(v: View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { rowText(v.getChildAt(it)) }
        else -> ""
    }

    fun findList(v: View): ListView? = when (v) {
        is ListView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    /** On the sign-in sheet, taps the row of [name], draws a signature and confirms it. */
    fun signOnSheet(sheet: android.app.Activity, name: String) {
        assertTrue(settle { sheet.findViewById<RecyclerView>(R.id.emarger_list) != null })
        clickRow(sheet.findViewById(R.id.emarger_list), name)
        var overlay: View? = null
        assertTrue(settle { overlay = sheet.findViewById(R.id.sign_overlay); overlay?.isShown == true })
        draw(overlay!!)
        sheet.findViewById<View>(R.id.sign_confirm).tap()
    }

}

/** Day and attendance jobs of a trainer on the stand-in server's sections. */
class DayJobsTest : DayTest() {
    /** The trainer opens today's day: header, trainer and trainees; a trainee's menu opens the signing screen. */
    @Test
    fun openDayAndSignFromTheParticipantMenu() {
        val (main, day) = openToday()
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView()
        assertTrue(rowText(header), rowText(header).contains("Sécurité au travail"))
        val sectionName = header.findViewById<android.widget.TextView>(R.id.section_name)
        assertTrue(sectionName.isShown && sectionName.text.toString() == "Sécurité au travail - groupe A")
        pickInMenu(day, "Petit", "Signer")
        val sign = shadowOf(main).nextStartedActivity
        assertEquals(SignActivity::class.java.name, sign.component!!.className)
        assertEquals(1, sign.getIntExtra(SignActivity.EXTRA_SECTION_ID, -1))
        assertEquals(SignActivity.TYPE_TRAINEE, sign.getIntExtra(SignActivity.EXTRA_TARGET_TYPE, -1))
    }

    /** A trainee signs on the trainer's device; the PNG reaches the server and the row shows signed. */
    @Test
    fun signOneTraineeOnTheDevice() {
        val (main, day) = openToday()
        pickInMenu(day, "Moreau", "Signer")
        val intent = shadowOf(main).nextStartedActivity
        val sign = Robolectric.buildActivity(SignActivity::class.java, intent).setup().get()
        val overlay = sign.findViewById<View>(R.id.sign_overlay)
        assertTrue(settle { overlay.isShown })
        draw(overlay)
        sign.findViewById<View>(R.id.sign_confirm).tap()
        val seq = intent.getIntExtra(SignActivity.EXTRA_SEQUENCE, -1)
        val onServer = server.store.attendances.first { it.registration_id == 3 && it.day == 1 && it.sequence == seq }
        assertTrue(settle { onServer.signature_status == "signed" })
        assertEquals("PNG", String(onServer.signature!!, 1, 3))
        assertEquals("present", onServer.status)
        assertTrue(settle { koin<TraineeAttendanceRepository>().getByRemoteId(onServer.id)?.signatureStatus == "signed" })
    }

    /** The sign-in sheet is taken up again from the day menu; the trainer, first in it, signs there. */
    @Test
    fun signInSheetFromTheDayMenu() {
        val (main, day) = openToday()
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView()
        header.findViewById<View>(R.id.day_menu_options).tap()
        pickInPopup("Reprendre l'émargement")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EmargerViewModel.Companion.EmargMode.EMARGER.ordinal, intent.getIntExtra("mode", -1))
        val sheet = Robolectric.buildActivity(EmargerActivity::class.java, intent).setup().get()
        signOnSheet(sheet, "Martin Paul")
        val seq = intent.getIntExtra("sequence", -1)
        val onServer = server.store.trainer_attendances.first { it.trainer_id == 1 && it.section_id == 1 && it.day == 1 && it.sequence == seq }
        assertTrue(settle { onServer.signature != null && onServer.status == "present" })
    }

    /** The trainer's own signature, deleted on the signing screen with no network, waits in the queue and is deleted on the server at the next synchronisation. */
    @Test
    fun trainerSignatureDeletedOfflineIsReplayed() {
        val signed = server.store.trainer_attendances.filter { it.trainer_id == 1 && it.section_id == 1 && it.day == 1 }
        signed.forEach { it.status = "present"; it.signature = byteArrayOf(1, 2, 3) }
        val (main, day) = openToday()
        pickInMenu(day, "Martin Paul", "Signer à nouveau")
        val intent = shadowOf(main).nextStartedActivity
        val sign = Robolectric.buildActivity(SignActivity::class.java, intent).setup().get()
        val onServer = signed.first { it.sequence == intent.getIntExtra(SignActivity.EXTRA_SEQUENCE, -1) }
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        var delete: View? = null
        assertTrue(settle { delete = sign.findViewById(R.id.sig_del); delete?.isShown == true })
        delete!!.tap()
        assertTrue(settle { koin<SynchroRepository>().getNbElements() == 1 })
        assertTrue(onServer.signature != null)
        shadowOf(manager).setActiveNetworkInfo(online)
        koin<UpdateDataTrainerManager>().speedSynchronisation().blockingAwait()
        assertTrue(onServer.signature == null)
        assertEquals(0, koin<SynchroRepository>().getNbElements())
    }

    /** Ticks [name] in the roll call opened from the day menu, and confirms. */
    private fun rollCall(day: DayFragment, name: String): DialogFragment {
        val headerFragment = day.childFragmentManager.findFragmentById(R.id.f_header)!!
        headerFragment.requireView().findViewById<View>(R.id.day_menu_options).tap()
        pickInPopup("Faire l'appel")
        assertTrue(settle { headerFragment.childFragmentManager.findFragmentByTag("CallerDialog")?.view != null })
        val call = headerFragment.childFragmentManager.findFragmentByTag("CallerDialog") as DialogFragment
        clickRow(call.requireView().findViewById(R.id.select_list), name)
        call.requireView().findViewById<View>(R.id.confirm).tap()
        return call
    }

    /** The roll call from the day menu marks the trainees ticked present. */
    @Test
    fun rollCallMarksTheTickedTraineesPresent() {
        val (_, day) = openToday()
        val call = rollCall(day, "Petit")
        val seq = koin<DayViewModel>().staticCurrentSequence
        val onServer = server.store.attendances.first { it.registration_id == 2 && it.day == 1 && it.sequence == seq }
        assertTrue(settle { onServer.status == "present" })
        assertTrue(settle { !call.isAdded })
    }

    /** The offline queue: a change made with no network shows at once, waits in the queue, and reaches the server on the next synchronisation. */
    @Test
    fun changeWithoutNetworkIsQueuedThenReplayed() {
        val (_, day) = openToday()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        rollCall(day, "Bernard")
        val seq = koin<DayViewModel>().staticCurrentSequence
        val onServer = server.store.attendances.first { it.registration_id == 1 && it.day == 1 && it.sequence == seq }
        assertTrue(settle { koin<SynchroRepository>().getNbElements() == 1 })
        assertEquals("present", koin<TraineeAttendanceRepository>().getByRemoteId(onServer.id)!!.status)
        assertEquals("awaited", onServer.status)
        shadowOf(manager).setActiveNetworkInfo(online)
        koin<UpdateDataTrainerManager>().speedSynchronisation().blockingAwait()
        assertEquals("present", onServer.status)
        assertEquals(0, koin<SynchroRepository>().getNbElements())
    }

    /** A comment on a trainee, from the participant menu, reaches the server with its attendance. */
    @Test
    fun commentOnATrainee() {
        val (_, day) = openToday()
        pickInMenu(day, "Moreau", "Commentaire")
        val find = { day.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it.tag == CommentDialog.TAG && it.view != null } }
        assertTrue(settle { find() != null })
        val dialog = find() as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.e_comment).setText("Arrivée avec 10 minutes de retard")
        dialog.requireView().findViewById<View>(R.id.b_confirm).tap()
        val seq = koin<DayViewModel>().staticCurrentSequence
        val attendance = server.store.attendances.first { it.registration_id == 3 && it.day == 1 && it.sequence == seq }
        assertTrue(settle { server.store.comments.any { it.trainee_attendance_id == attendance.id && it.content.startsWith("Arrivée") } })
        assertTrue(settle { !dialog.isAdded })
    }

    /** The signature recap from the day menu lists the day's participants; its trainees' header opens the collective link. */
    @Test
    fun signatureRecapListsTheParticipants() {
        val (main, day) = openToday()
        val collective = { list: RecyclerView -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.b_send_collective) }.filter { it.isShown } }
        assertEquals(0, collective(participants(day)).size)
        day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView().findViewById<View>(R.id.day_menu_options).tap()
        pickInPopup("Récapitulatif des signatures")
        val recap = Robolectric.buildActivity(RecapSignatureActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(settle {
            recap.findViewById<RecyclerView>(R.id.participant_recycler)?.let { rowText(tall(it)) }.orEmpty().let { it.contains("Martin Paul") && it.contains("Moreau") }
        })
        val button = collective(tall(recap.findViewById(R.id.participant_recycler))).single()
        assertTrue(button.width > 0 && button.height > 0)
        button.tap()
        val page = recap.supportFragmentManager.findFragmentById(R.id.f_content_page_fragment)!!
        assertTrue(settle { page.childFragmentManager.findFragmentByTag(CollectiveLinkDialog.TAG)?.view != null })
    }

    private fun allFragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** A trainee edited from the participant menu is saved on the server. */
    @Test
    fun editATrainee() {
        val (main, day) = openToday()
        pickInMenu(day, "Moreau", "Modifier")
        var form: DataTraineeFragment? = null
        assertTrue(settle {
            form = allFragments(main.supportFragmentManager).filterIsInstance<DataTraineeFragment>().firstOrNull()
            form?.view?.findViewById<EditText>(R.id.firstname)?.text?.toString() == "Chloé"
        })
        form!!.requireView().findViewById<EditText>(R.id.establishment).setText("Initech")
        form!!.requireView().findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle { server.store.trainees.first { it.id == 3 }.establishment == "Initech" })
    }

    /** A remote signature request is mailed from the participant menu. */
    @Test
    fun mailASignatureRequest() {
        val (_, day) = openToday()
        pickInMenu(day, "Bernard", "Signature par e-mail")
        val seq = koin<DayViewModel>().staticCurrentSequence
        val attendance = server.store.attendances.first { it.registration_id == 1 && it.day == 1 && it.sequence == seq }
        assertTrue(settle { server.store.remote_signatures.any { it.attendance_id == attendance.id } })
    }
}
