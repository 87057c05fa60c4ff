/*
 * Robolectric tests that drive the trainer's collective signature link and survey screens from
 * today's day of section 1, then check the stub server's store and outbox. Each test starts from
 * openToday in DayTest, opens a job through dayMenu, and finds the screen now shown inside a
 * navigation host with shown or current. Waits are written as assertTrue(settle(30) { ... }), and
 * the lambdas often assign outer vars so the test can use the view last found. runWorkHere must
 * run before a results download so its work runs on the test thread.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonParser
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.stubserver.SurveyEntryRec
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.day.collectiveLink.CollectiveLinkDialog
import fr.dallavan.bienvenueformation.ui.day.linkShare.FullScreenQrDialog
import fr.dallavan.bienvenueformation.ui.day.linkShare.ShowLinkAndShareFragment
import fr.dallavan.bienvenueformation.ui.day.survey.SurveyActivity
import fr.dallavan.bienvenueformation.ui.error.ErrorDialog
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.selfSurvey.SelfSurveyActivity
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Collective signature link and surveys from today's day of the stand-in server's section 1. */
class DayLinkSurveyJobsTest : DayTest() {

    /**
     * Taps the options button in the day's header fragment (f_header, a child of the day), which
     * opens a popup; pickInPopup reads the latest popup window, so the tap must come first.
     */
    private fun dayMenu(day: DayFragment, item: String) {
        day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView().findViewById<View>(R.id.day_menu_options).tap()
        pickInPopup(item)
    }

    /** The fragment a navigation host shows now. */
    private fun shown(fm: FragmentManager, host: Int): Fragment? =
        (fm.findFragmentById(host) as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    /** Opens the collective link dialog from today's day menu, at its list of trainees. */
    private fun openCollectiveLink(): Triple<MainActivityTrainer, CollectiveLinkDialog, Fragment> {
        val (main, day) = openToday()
        dayMenu(day, "Lien collectif")
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!
        var dialog: CollectiveLinkDialog? = null
        // The collective link dialog lives in the header fragment's child manager, not the
        // activity's, so it is looked up there by its tag; dialog is reassigned on each pass so
        // the one returned is the last found.
        assertTrue(settle(30) { dialog = header.childFragmentManager.findFragmentByTag(CollectiveLinkDialog.TAG) as CollectiveLinkDialog?; dialog?.view != null })
        var select: Fragment? = null
        // select is the primary navigation fragment of the dialog's own host; waiting for 3 rows
        // means all the day's trainees are listed before a test ticks any.
        assertTrue(settle(30) { select = shown(dialog!!.childFragmentManager, R.id.m_nav_collectif_link); select?.view?.findViewById<RecyclerView>(R.id.r_list_trainee)?.adapter?.itemCount == 3 })
        return Triple(main, dialog!!, select!!)
    }

    /** The error dialog [activity] shows, once it is there. */
    private fun error(activity: FragmentActivity): String {
        var dialog: Fragment? = null
        // The error dialog is found by ErrorDialog.TAG in the activity's supportFragmentManager;
        // callers use this mostly as a wait and ignore the returned text.
        assertTrue(settle(30) { dialog = activity.supportFragmentManager.findFragmentByTag(ErrorDialog.TAG); dialog?.view != null })
        return rowText(dialog!!.requireView())
    }

    /** The text of the dialog shown last, while it shows. */
    private fun alert(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { rowText(it.window!!.decorView) }

    /** The trainer ticks the trainees present, gets the day's collective link and its QR, and shares it as text and by mail. */
    @Test
    fun collectiveLinkIsShownAndShared() {
        val (main, dialog, select) = openCollectiveLink()
        // Petit is ticked alone, so the mail below has a single BCC address.
        clickRow(select.requireView().findViewById(R.id.r_list_trainee), "Petit")
        select.requireView().findViewById<View>(R.id.b_confirm).tap()
        var link: Fragment? = null
        // Confirming navigates the dialog's host from the trainee list to
        // ShowLinkAndShareFragment; the wait ends only when that screen shows a link with the
        // collective-signature path.
        assertTrue(settle(30) { link = shown(dialog.childFragmentManager, R.id.m_nav_collectif_link); link is ShowLinkAndShareFragment &&
            link!!.requireView().findViewById<TextView>(R.id.t_link).text.contains("collective-signature/1/1/") })
        val url = link!!.requireView().findViewById<TextView>(R.id.t_link).text.toString()
        // The QR code is drawn into the ImageView as a bitmap, so a BitmapDrawable proves it was
        // generated.
        assertTrue(link!!.requireView().findViewById<ImageView>(R.id.i_qr_code).drawable is BitmapDrawable)
        link!!.requireView().findViewById<View>(R.id.i_qr_code).tap()
        // Tapping the QR opens the full-screen dialog in the link fragment's parent manager, not
        // its own.
        assertTrue(settle(30) { link!!.parentFragmentManager.findFragmentByTag(FullScreenQrDialog.TAG)?.view?.findViewById<ImageView>(R.id.i_image)?.drawable is BitmapDrawable })
        val seq = koin<DayViewModel>().staticCurrentSequence
        // Registration 2 is the ticked trainee; its attendance for the current sequence of day 1
        // must turn present on the server.
        assertTrue(settle(30) { server.store.attendances.first { it.registration_id == 2 && it.day == 1 && it.sequence == seq }.status == "present" })

        link!!.requireView().findViewById<View>(R.id.b_share_share).tap()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in a chooser, so the link text is read from the inner
        // intent's EXTRA_TEXT.
        assertEquals(url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        link!!.requireView().findViewById<View>(R.id.share_email).tap()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail body ends with the same link shown on screen.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(url))
        // The trainer's address is the recipient and the ticked trainees go in BCC.
        assertEquals(listOf("paul.martin@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(listOf("bob.petit@example.org"), mail.getStringArrayExtra(Intent.EXTRA_BCC)!!.toList())
        // The QR is attached as a file in the external cache dir; its name is the last path
        // segment of the stream Uri, and a non-zero length shows it was written.
        val qr = File(main.externalCacheDir, mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        assertTrue(qr.length() > 0)
    }

    /** Opens the survey screen from today's day menu. */
    private fun openSurveys(): SurveyActivity {
        val (main, day) = openToday()
        dayMenu(day, "Envoyer un questionnaire")
        // The survey screen is started by the day activity, so it is built from that next started
        // intent.
        return Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * The survey screen's fragment now shown by its m_nav_host_fragment host.
     */
    private fun current(activity: FragmentActivity) = shown(activity.supportFragmentManager, R.id.m_nav_host_fragment)

    /** Waits for [activity]'s current screen to list [name] in its survey_recycled_view, and taps it. */
    private fun pick(activity: FragmentActivity, name: String) {
        var list: RecyclerView? = null
        // The list is laid out tall on each pass so rows further down become children and their
        // text can be matched.
        assertTrue(settle(30) { list = current(activity)?.view?.findViewById(R.id.survey_recycled_view); list != null && rowText(tall(list!!)).contains(name) })
        val row = (0 until list!!.childCount).map { list!!.getChildAt(it) }.first { rowText(it).contains(name) }
        // The tap goes to the row's main_content view, not to the row itself.
        row.findViewById<View>(R.id.main_content).tap()
    }

    /** WorkManager as the app configures it (Koin's worker factory), run on this thread, without the daily synchronisations. */
    private fun runWorkHere(activity: FragmentActivity) {
        // Pending work from login and the home is cancelled first, so it does not run on the
        // synchronous executors set up below.
        androidx.work.WorkManager.getInstance(activity).cancelAllWork().result.get()
        val config = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).setDefaultProcessName(Application.getProcessName())
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        // setDelegate replaces the instance WorkManager.getInstance returns, so work enqueued
        // afterwards uses Koin's worker factory and runs on the calling thread.
        WorkManagerImpl.setDelegate(WorkManagerImpl(activity, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** A survey is sent by mail to a trainee of the day. */
    @Test
    fun surveySentByMail() {
        val surveys = openSurveys()
        // Each pick goes one level deeper into the survey screens: kind of survey, then survey,
        // then how it is sent.
        pick(surveys, "Questionnaire")
        pick(surveys, "Satisfaction à chaud")
        pick(surveys, "Par e-mail")
        var list: RecyclerView? = null
        assertTrue(settle(30) { list = current(surveys)?.view?.findViewById(R.id.survey_recycled_view); list != null && rowText(tall(list!!)).contains("Moreau") })
        clickRow(list!!, "Moreau")
        current(surveys)!!.requireView().findViewById<View>(R.id.b_send).tap()
        // The server records the survey mail in its outbox, addressed to Moreau.
        assertTrue(settle(30) { server.outbox.any { it.startsWith("MAIL to chloe.moreau@example.org: survey") } })
        // Success is shown as a plain dialog carrying the survey_success string, read through
        // alert.
        assertTrue(settle(30) { alert()?.contains(surveys.getString(R.string.survey_success)) == true })
    }

    /** A survey that allows it is sent as a collective link, shown with its QR. */
    @Test
    fun surveySentAsCollectiveLink() {
        val surveys = openSurveys()
        pick(surveys, "Questionnaire")
        pick(surveys, "Satisfaction à chaud")
        pick(surveys, "Lien collectif")
        // The survey link is shown in the same ShowLinkAndShareFragment used for the collective
        // signature link.
        assertTrue(settle(30) { (current(surveys) as? ShowLinkAndShareFragment)?.view?.findViewById<TextView>(R.id.t_link)?.text?.endsWith("survey/collective/1/1") == true })
        assertTrue(current(surveys)!!.requireView().findViewById<ImageView>(R.id.i_qr_code).drawable is BitmapDrawable)
    }

    /** A trainee fills an evaluation on the trainer's device; the answers reach the server. */
    @Test
    fun evaluationFilledOnTheDevice() {
        val surveys = openSurveys()
        pick(surveys, "Évaluation")
        pick(surveys, "Quiz sécurité")
        // Filling in on the device opens SelfSurveyActivity from the survey screen's next started
        // intent.
        val self = Robolectric.buildActivity(SelfSurveyActivity::class.java, shadowOf(surveys).nextStartedActivity).setup().get()
        var list: RecyclerView? = null
        assertTrue(settle(30) { list = self.findViewById(R.id.trainee_list); list != null && rowText(tall(list!!)).contains("Moreau") })
        clickRow(list!!, "Moreau")
        var choices: RecyclerView? = null
        // The choices are a nested list inside the first question's row; both lists are laid out
        // tall so the choice 112 is a child when tapped.
        assertTrue(settle(30) { choices = self.findViewById<RecyclerView>(R.id.list_question)?.let { tall(it).getChildAt(0) }?.findViewById(R.id.list_choice)
            choices != null && rowText(tall(choices!!)).contains("112") })
        (0 until choices!!.childCount).map { choices!!.getChildAt(it).findViewById<CheckBox>(R.id.choise_check) }.first { it.text == "112" }.tap()
        // The confirm box is checked directly instead of tapped.
        self.findViewById<CheckBox>(R.id.confirm_checkBox).isChecked = true
        self.findViewById<View>(R.id.b_send).tap()
        // lastOrNull picks the newest entry of survey 2 for registration 3, in case earlier ones
        // exist.
        val entry = { server.store.survey_entries.lastOrNull { it.survey_id == 2 && it.registration_id == 3 } }
        assertTrue(settle(30) { entry()?.done == true })
        // Answers are stored as JSON keyed by question id, here 21, with the chosen choice text as
        // value.
        assertEquals("112", entry()!!.answers!!.asJsonObject.get("21").asString)
    }

    /** The answers of the day's section are listed by survey, and a survey's PDFs are zipped to share. */
    @Test
    fun responsesDownloadedAsPdf() {
        // A finished entry with an answer is seeded before the screen opens, so the results list
        // has Moreau in it.
        server.store.survey_entries.add(SurveyEntryRec(601, 1, 3, "t601", true, JsonParser.parseString("""{"12": "Bien."}""")))
        val surveys = openSurveys()
        // Set up before Résultats is opened, so the download work runs on this thread.
        runWorkHere(surveys)
        pick(surveys, "Résultats")
        pick(surveys, "Satisfaction à chaud")
        var list: RecyclerView? = null
        assertTrue(settle(30) { list = current(surveys)?.view?.findViewById(R.id.survey_recycled_view); list != null && rowText(tall(list!!)).contains("Moreau") })
        current(surveys)!!.requireView().findViewById<View>(R.id.b_full_download).tap()
        assertTrue(settle(30) { shadowOf(surveys).peekNextStartedActivity() != null })
        val share = shadowOf(surveys).nextStartedActivity
        val zip = File(surveys.externalCacheDir, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        // The shared zip holds exactly one PDF, for the one finished entry.
        ZipFile(zip).use { z -> assertEquals(listOf("pdf1_3.pdf"), z.entries().toList().map { it.name }) }
    }

    /** Select all ticks every trainee of the day, and the link marks each of them present. */
    @Test
    fun collectiveLinkForAllMarksEveryonePresent() {
        val (_, dialog, select) = openCollectiveLink()
        // check_all_layout ticks every trainee of the list at once.
        select.requireView().findViewById<View>(R.id.check_all_layout).tap()
        select.requireView().findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle(30) { shown(dialog.childFragmentManager, R.id.m_nav_collectif_link) is ShowLinkAndShareFragment })
        val seq = koin<DayViewModel>().staticCurrentSequence
        // Registrations 1 to 3 are the day's trainees; each must be present at the current
        // sequence.
        assertTrue(settle(30) { server.store.attendances.filter { it.registration_id in 1..3 && it.day == 1 && it.sequence == seq }.all { it.status == "present" } })
    }

    /** A link the server refuses shows the error, and the trainer stays on the list. */
    @Test
    fun collectiveLinkRefusedShowsTheError() {
        val (main, dialog, select) = openCollectiveLink()
        // The organisation's setting is turned off only after the dialog is open, so the list
        // still shows and the refusal comes when the link is asked for.
        server.store.organization.settings.addProperty("allow_remote_collective_signature", false)
        clickRow(select.requireView().findViewById(R.id.r_list_trainee), "Moreau")
        select.requireView().findViewById<View>(R.id.b_confirm).tap()
        error(main)
        // Identity check: the host still shows the same list fragment instance, so no navigation
        // happened.
        assertTrue(shown(dialog.childFragmentManager, R.id.m_nav_collectif_link) === select)
    }

    /** A survey mail the server refuses names the trainee's address in the error. */
    @Test
    fun surveyMailFailureNamesTheTrainee() {
        val surveys = openSurveys()
        pick(surveys, "Questionnaire")
        pick(surveys, "Satisfaction à chaud")
        pick(surveys, "Par e-mail")
        // The survey is withdrawn on the server meanwhile.
        server.store.surveys.removeIf { it.id == 1 }
        var list: RecyclerView? = null
        assertTrue(settle(30) { list = current(surveys)?.view?.findViewById(R.id.survey_recycled_view); list != null && rowText(tall(list!!)).contains("Moreau") })
        clickRow(list!!, "Moreau")
        current(surveys)!!.requireView().findViewById<View>(R.id.b_send).tap()
        // The failure is shown in a plain dialog whose text includes the trainee's mail address.
        assertTrue(settle(30) { alert()?.contains("chloe.moreau@example.org") == true })
    }

    /** An evaluation sent without its mandatory answer is refused, and stays open to answer. */
    @Test
    fun evaluationWithoutMandatoryAnswerIsRefused() {
        val surveys = openSurveys()
        pick(surveys, "Évaluation")
        pick(surveys, "Quiz sécurité")
        val self = Robolectric.buildActivity(SelfSurveyActivity::class.java, shadowOf(surveys).nextStartedActivity).setup().get()
        var list: RecyclerView? = null
        assertTrue(settle(30) { list = self.findViewById(R.id.trainee_list); list != null && rowText(tall(list!!)).contains("Petit") })
        clickRow(list!!, "Petit")
        // Once the confirm box shows, the form is open; no choice is ticked before sending.
        assertTrue(settle(30) { self.findViewById<View>(R.id.confirm_checkBox)?.isShown == true })
        self.findViewById<CheckBox>(R.id.confirm_checkBox).isChecked = true
        self.findViewById<View>(R.id.b_send).tap()
        assertTrue(settle(30) { alert()?.contains(self.getString(R.string.self_survey_error)) == true })
        // The refused send must leave no finished entry for registration 2 on the server.
        assertTrue(server.store.survey_entries.none { it.survey_id == 2 && it.registration_id == 2 && it.done })
        // The question list stays shown so the trainee can still answer.
        assertTrue(self.findViewById<View>(R.id.list_question).isShown)
    }

    /** A response PDF the server no longer has ends the download with the error, and the screen is usable again. */
    @Test
    fun responsesDownloadFailureShowsTheError() {
        val entry = SurveyEntryRec(602, 1, 3, "t602", true, JsonParser.parseString("""{"12": "Bien."}"""))
        server.store.survey_entries.add(entry)
        val surveys = openSurveys()
        runWorkHere(surveys)
        pick(surveys, "Résultats")
        pick(surveys, "Satisfaction à chaud")
        // The list must show the one entry before it is removed on the server.
        assertTrue(settle(30) { current(surveys)?.view?.findViewById<RecyclerView>(R.id.survey_recycled_view)?.adapter?.itemCount == 1 })
        // Removing the entry after the list loaded makes the PDF fetch fail at download time.
        server.store.survey_entries.remove(entry)
        current(surveys)!!.requireView().findViewById<View>(R.id.b_full_download).tap()
        error(surveys)
        // The download button is enabled again after the failure.
        assertTrue(current(surveys)!!.requireView().findViewById<View>(R.id.b_full_download).isEnabled)
    }
}
