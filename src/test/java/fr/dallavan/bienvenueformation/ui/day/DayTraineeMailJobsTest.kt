package fr.dallavan.bienvenueformation.ui.day

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.day.addTrainee.AddTraineeExistFragment
import fr.dallavan.bienvenueformation.ui.day.addTrainee.DataTraineeFragment
import fr.dallavan.bienvenueformation.ui.day.mailSignature.EmailSignatureDialog
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import java.time.Duration

/** Trainees added, created or replaced in a section and signature requests mailed to several trainees. */
class DayTraineeMailJobsTest : DayTest() {
    /**
     * Walks depth-first, each fragment before its children, so fragments nested in a dialog's
     * child managers are found too; a manager with no fragments yields an empty list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Reified so filterIsInstance can test T at run time; it waits until a T has a view that is
     * actually shown, not just added, and fails the test if none appears.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivityTrainer): T {
        var found: T? = null
        assertTrue(settle(30) { found = all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view?.isShown == true }; found != null })
        return found!!
    }

    /** Taps the row of [name] once the list shows it (search results and lists come from background work). */
    private fun tapWhenListed(list: RecyclerView, name: String) {
        // Rows are bound only after background work, so clickRow would find nothing if called
        // before the name shows in the list.
        assertTrue(settle(30) { rowText(tall(list)).contains(name) })
        clickRow(list, name)
    }

    /**
     * Opens the header's options popup and picks the entry with the label [item].
     */
    private fun dayMenu(day: DayFragment, item: String) {
        day.childFragmentManager.findFragmentById(R.id.f_header)!!.requireView().findViewById<View>(R.id.day_menu_options).tap()
        pickInPopup(item)
    }

    /** Searches [term] in the existing trainees' tab, taps [name] and confirms. */
    private fun pickExisting(main: MainActivityTrainer, term: String, name: String) {
        // With submit false, setQuery only changes the text, which is enough to start the search;
        // the added trainee is then confirmed in an AlertDialog.
        val search = shown<AddTraineeExistFragment>(main).requireView()
        search.findViewById<SearchView>(R.id.searchView).setQuery(term, false)
        tapWhenListed(search.findViewById(R.id.trainee_list), name)
        var confirm: AlertDialog? = null
        // The as? cast keeps settle polling while the latest dialog is missing or of another type.
        assertTrue(settle(30) { confirm = ShadowDialog.getLatestDialog() as? AlertDialog; confirm?.isShowing == true })
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
    }

    /**
     * Read on each call, so attendance follows the half-day the view model holds at that moment (0
     * for the morning, 1 for the afternoon).
     */
    private fun seq() = koin<DayViewModel>().staticCurrentSequence
    /**
     * Throws when the registration has no attendance on day 1 for the current sequence.
     */
    private fun attendance(registration: Int) = server.store.attendances.first { it.registration_id == registration && it.day == 1 && it.sequence == seq() }
    /**
     * Null until the trainee is registered in section 1, which lets the tests wait on it.
     */
    private fun registered(traineeId: Int) = server.store.registrations.firstOrNull { it.section_id == 1 && it.trainee_id == traineeId }
    /**
     * Resolves app strings so that messages are compared in the app's own language.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** An existing trainee found by search is added to the section and shows among the participants. */
    @Test
    fun addAnExistingTraineeFoundBySearch() {
        val (main, day) = openToday()
        dayMenu(day, "Ajouter un stagiaire")
        pickExisting(main, "Leroy", "Leroy")
        // Trainee 4 is the one the search for "Leroy" finds, so its registration in section 1
        // proves the add reached the server.
        assertTrue(settle(30) { registered(4) != null })
        assertTrue(settle(30) { rowText(participants(day)).contains("Leroy") })
    }

    /** A new trainee is created with the organisation's custom fields and joins the section. */
    @Test
    fun createANewTraineeWithCustomFields() {
        val (main, day) = openToday()
        dayMenu(day, "Ajouter un stagiaire")
        // Two levels up from the search fragment is the fragment whose view holds the top tabs;
        // tab 1 is the creation form.
        val dialog = shown<AddTraineeExistFragment>(main).requireParentFragment().requireParentFragment()
        dialog.requireView().findViewById<TabLayout>(R.id.tab_top).let { it.selectTab(it.getTabAt(1)) }
        var form: View? = null
        assertTrue(settle(30) {
            // Only the form whose parent is the NavHostFragment is the one hosted by the dialog,
            // and the wait lasts until both custom field rows are bound and the second field
            // shows.
            form = all(main.supportFragmentManager).filterIsInstance<DataTraineeFragment>().firstOrNull { it.parentFragment is NavHostFragment }?.view
            form?.findViewById<RecyclerView>(R.id.r_customField)?.let { tall(it).childCount == 2 && it.getChildAt(1).findViewById<View>(R.id.e_custom_field).isShown } == true
        })
        val f = form!!
        f.findViewById<EditText>(R.id.firstname).setText("Emma")
        f.findViewById<EditText>(R.id.lastname).setText("Roux")
        f.findViewById<EditText>(R.id.email).setText("emma.roux@example.org")
        f.findViewById<EditText>(R.id.phone).setText("0612345678")
        // The second row is the custom field with id 2, the one checked on the server below.
        tall(f.findViewById(R.id.r_customField)).getChildAt(1).findViewById<EditText>(R.id.e_custom_field).setText("2 84 05 69 123 456 78")
        f.findViewById<View>(R.id.b_confirm).tap()
        assertTrue(settle(30) { server.store.trainees.any { it.lastname == "Roux" } })
        val emma = server.store.trainees.first { it.lastname == "Roux" }
        assertTrue(settle(30) { registered(emma.id) != null && server.store.custom_field_values.any { it.trainee_id == emma.id && it.custom_field_id == 2 } })
        // Only one custom value is expected for the new trainee, so first is enough to read it.
        assertEquals("2 84 05 69 123 456 78", server.store.custom_field_values.first { it.trainee_id == emma.id }.value)
        assertTrue(settle(30) { rowText(participants(day)).contains("Roux") })
    }

    /** A trainee is replaced from the participant menu by an existing one; the open slots pass to the replacement. */
    @Test
    fun replaceATraineeByAnExistingOne() {
        val (main, day) = openToday()
        pickInMenu(day, "Petit", "Remplacer")
        pickExisting(main, "Leroy", "Leroy")
        // Replacing marks the replaced trainee's attendance for the current half-day as
        // "replaced", while the new one is registered.
        assertTrue(settle(30) { attendance(2).status == "replaced" && registered(4) != null })
        assertTrue(settle(30) { rowText(participants(day)).contains("Leroy") })
    }

    /** Signature requests mailed to two trainees; their rows show the mail sent, then received once the status is polled. */
    @Test
    fun mailSignatureRequestsToSeveralTrainees() {
        val (_, day) = openToday()
        dayMenu(day, "Signature par e-mail")
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!
        var dialog: EmailSignatureDialog? = null
        assertTrue(settle(30) { dialog = header.childFragmentManager.findFragmentByTag(EmailSignatureDialog.TAG) as EmailSignatureDialog?; dialog?.view != null })
        val list = dialog!!.requireView().findViewById<RecyclerView>(R.id.select_list)
        tapWhenListed(list, "Bernard")
        tapWhenListed(list, "Moreau")
        dialog!!.requireView().findViewById<View>(R.id.confirm).tap()
        // Attendances 1 and 3 belong to the two tapped trainees; Petit's (registration 2) must get
        // no request.
        assertTrue(settle(30) { server.store.remote_signatures.map { it.attendance_id }.containsAll(listOf(attendance(1).id, attendance(3).id)) })
        assertTrue(server.store.remote_signatures.none { it.attendance_id == attendance(2).id })
        // Splitting around the "sent" label gives size 3 only when it appears exactly twice, once
        // for each mailed trainee.
        assertTrue(settle(30) { !dialog!!.isAdded && rowText(participants(day)).split(text(R.string.remote_signature_status_sent)).size == 3 })
        // Moves the main looper's clock forward by the mail polling delay, so the delayed status
        // check runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ApplicationViewModel.DELAY_SYNCHRO_MAIL))
        assertTrue(settle(30) { rowText(participants(day)).split(text(R.string.remote_signature_status_delivred)).size == 3 })
    }

    /** The search runs from three letters on, and says so below that; a search that finds nobody, or runs with no network, says it too. */
    @Test
    fun searchNeedsThreeLettersAndTellsWhenNobodyMatches() {
        val (main, day) = openToday()
        dayMenu(day, "Ajouter un stagiaire")
        val search = shown<AddTraineeExistFragment>(main).requireView()
        val message = search.findViewById<android.widget.TextView>(R.id.t_error)
        // Two letters is below the three-letter minimum, so the hint shows instead of a search.
        search.findViewById<SearchView>(R.id.searchView).setQuery("Le", false)
        assertTrue(settle(30) { message.isShown && message.text == text(R.string.minCharter) })
        // A name nobody has gives the empty-result message.
        search.findViewById<SearchView>(R.id.searchView).setQuery("Zorglub", false)
        assertTrue(settle(30) { message.isShown && message.text == text(R.string.emptyTrainee) })
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network the next search reports the missing connection instead of
        // results.
        shadowOf(manager).setActiveNetworkInfo(null)
        search.findViewById<SearchView>(R.id.searchView).setQuery("Leroy", false)
        assertTrue(settle(30) { message.isShown && message.text == text(R.string.error_action_no_connection) })
    }

    /** The new trainee form sends nothing while a name is missing or the e-mail address is malformed. */
    @Test
    fun newTraineeFormRefusesMissingNameAndBadEmail() {
        val (main, day) = openToday()
        dayMenu(day, "Ajouter un stagiaire")
        val dialog = shown<AddTraineeExistFragment>(main).requireParentFragment().requireParentFragment()
        dialog.requireView().findViewById<TabLayout>(R.id.tab_top).let { it.selectTab(it.getTabAt(1)) }
        val form = shown<DataTraineeFragment>(main).requireView()
        form.findViewById<EditText>(R.id.firstname).setText("Emma")
        // The last name stays empty and the address has no domain, so each field should show its
        // own error.
        form.findViewById<EditText>(R.id.email).setText("emma.roux@")
        form.findViewById<View>(R.id.b_confirm).tap()
        // Only gives pending work time to run; its result is not checked.
        settle(2)
        assertEquals(text(R.string.required_field), form.findViewById<EditText>(R.id.lastname).error)
        assertEquals(text(R.string.email_not_valid), form.findViewById<EditText>(R.id.email).error)
        assertTrue(form.findViewById<View>(R.id.b_confirm).isShown)
        // Nothing reached the server, so the form refused to send.
        assertTrue(server.store.trainees.none { it.firstname == "Emma" })
    }

    /** The mail list holds the present trainees still to sign, and "select all" takes them with the others. */
    @Test
    fun selectAllTakesTheListedPresentToo() {
        // Marks Petit present on both half-days, so Petit is listed in the mail dialog as present
        // but still to sign.
        server.store.attendances.filter { it.registration_id == 2 && it.day == 1 }.forEach { it.status = "present" }
        val (_, day) = openToday()
        dayMenu(day, "Signature par e-mail")
        val header = day.childFragmentManager.findFragmentById(R.id.f_header)!!
        var dialog: EmailSignatureDialog? = null
        assertTrue(settle(30) { dialog = header.childFragmentManager.findFragmentByTag(EmailSignatureDialog.TAG) as EmailSignatureDialog?
            dialog?.view?.let { rowText(tall(it.findViewById(R.id.select_list))).contains("Petit") } == true })
        // "Select all" must also take the listed present trainee, so all three registrations get a
        // request.
        dialog!!.requireView().findViewById<View>(R.id.mail_check_all).tap()
        dialog!!.requireView().findViewById<View>(R.id.confirm).tap()
        assertTrue(settle(30) { server.store.remote_signatures.map { it.attendance_id }.containsAll(listOf(attendance(1).id, attendance(2).id, attendance(3).id)) })
    }

    /** A signature request mailed with no network waits in the queue, and the next synchronisation sends it for that trainee. */
    @Test
    fun signatureRequestWithoutNetworkIsQueuedThenSent() {
        val (_, day) = openToday()
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        pickInMenu(day, "Moreau", "Signature par e-mail")
        // The request is queued as one element while offline, and the server has none.
        assertTrue(settle(30) { koin<fr.dallavan.bienvenueformation.data.SynchroRepository>().getNbElements() == 1 })
        assertTrue(server.store.remote_signatures.isEmpty())
        shadowOf(manager).setActiveNetworkInfo(online)
        // blockingAwait returns once the synchronisation completes, so the checks below see its
        // final result.
        koin<fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager>().speedSynchronisation().blockingAwait()
        // Exactly one request, for Moreau's attendance (registration 3), is sent.
        assertEquals(listOf(attendance(3).id), server.store.remote_signatures.map { it.attendance_id })
    }

    /** A trainee created with no network is kept on the device; the next synchronisation creates, assigns and fills it on the server. */
    @Test
    fun traineeCreatedWithoutNetworkIsSentOnNextSynchronisation() {
        val (main, day) = openToday()
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        dayMenu(day, "Ajouter un stagiaire")
        val dialog = shown<AddTraineeExistFragment>(main).requireParentFragment().requireParentFragment()
        dialog.requireView().findViewById<TabLayout>(R.id.tab_top).let { it.selectTab(it.getTabAt(1)) }
        var form: View? = null
        // Waits for both custom field rows; the first is filled below.
        assertTrue(settle(30) { form = shown<DataTraineeFragment>(main).view; form?.findViewById<RecyclerView>(R.id.r_customField)?.let { tall(it).childCount } == 2 })
        form!!.findViewById<EditText>(R.id.firstname).setText("Emma")
        form!!.findViewById<EditText>(R.id.lastname).setText("Roux")
        tall(form!!.findViewById(R.id.r_customField)).getChildAt(0).findViewById<EditText>(R.id.e_custom_field).setText("Umbrella")
        form!!.findViewById<View>(R.id.b_confirm).tap()
        // One offline creation queues three elements, for the creation, the section registration
        // and the custom value checked after synchronising.
        assertTrue(settle(30) { !dialog.isAdded && koin<fr.dallavan.bienvenueformation.data.SynchroRepository>().getNbElements() == 3 })
        shadowOf(manager).setActiveNetworkInfo(online)
        koin<fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager>().speedSynchronisation().blockingAwait()
        // single fails on zero or several matches, so the creation was sent once.
        val emma = server.store.trainees.single { it.lastname == "Roux" }
        assertTrue(registered(emma.id) != null)
        assertEquals("Umbrella", server.store.custom_field_values.single { it.trainee_id == emma.id }.value)
        assertEquals(0, koin<fr.dallavan.bienvenueformation.data.SynchroRepository>().getNbElements())
        // Splitting around "Roux" gives size 2 only for one occurrence, so the synchronised
        // trainee shows once, not twice.
        assertTrue(settle(30) { rowText(participants(day)).split("Roux").size == 2 })
    }

    /** Replaces Bob Petit by a new trainee, Emma Roux, from the participant menu; she shows among the participants. */
    private fun replaceByANewOne(main: MainActivityTrainer, day: DayFragment) {
        // The new trainee gets only names, with no e-mail or custom values.
        pickInMenu(day, "Petit", "Remplacer")
        val dialog = shown<AddTraineeExistFragment>(main).requireParentFragment().requireParentFragment()
        dialog.requireView().findViewById<TabLayout>(R.id.tab_top).let { it.selectTab(it.getTabAt(1)) }
        val form = shown<DataTraineeFragment>(main).requireView()
        form.findViewById<EditText>(R.id.firstname).setText("Emma")
        form.findViewById<EditText>(R.id.lastname).setText("Roux")
        form.findViewById<View>(R.id.b_confirm).tap()
        // Waits for both the replaced attendance and the created trainee on the server before
        // checking the row.
        assertTrue(settle(30) { attendance(2).status == "replaced" && server.store.trainees.any { it.lastname == "Roux" } })
        assertTrue(settle(30) { rowText(participants(day)).contains("Roux") })
    }

    /** A trainee replaced by a new one: the new trainee is created, joins the section and takes the open slots. */
    @Test
    fun replaceATraineeByANewOne() {
        val (main, day) = openToday()
        replaceByANewOne(main, day)
    }

    /** The synchronisation after a replacement still stores the replacement and the trainees listed after it. */
    @Test
    fun synchronisationAfterAReplacementKeepsEveryTrainee() {
        val (main, day) = openToday()
        replaceByANewOne(main, day)
        // The synchronisation must keep every attendance of section 1, the replacement's included.
        koin<fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager>().speedSynchronisation().blockingAwait()
        val dao = koin<fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao>()
        // Both id lists are sorted so that only their content and counts matter, not the order the
        // server or the database returns.
        assertEquals(server.store.attendancesOfSection(1).map { it.id }.sorted(), dao.getRemoteIdsFromLocalIds(dao.getIdsBySection(1)).sorted())
    }

    /** An organisation that allows neither search nor creation of trainees gets both tabs' messages instead of their forms. */
    @Test
    fun organisationSettingsCloseSearchAndCreation() {
        // These two organisation settings turn off searching for existing trainees and creating
        // new ones from the app.
        server.store.organization.settings.addProperty("trainee_access_authorization_from_app", "none")
        server.store.organization.settings.addProperty("allow_trainee_creation", false)
        val (main, day) = openToday()
        dayMenu(day, "Ajouter un stagiaire")
        var search: AddTraineeExistFragment? = null
        assertTrue(settle(30) { search = all(main.supportFragmentManager).filterIsInstance<AddTraineeExistFragment>().firstOrNull(); search?.view != null })
        val searchView = search!!.requireView()
        assertEquals(text(R.string.error_add_trainee_existing_disabled), searchView.findViewById<android.widget.TextView>(R.id.t_error).text.toString())
        // The search field is hidden and only the disabled message shows.
        assertTrue(!searchView.findViewById<View>(R.id.searchView).isShown)
        // Switches to the creation tab through the dialog two levels above the search fragment.
        search!!.requireParentFragment().requireParentFragment().requireView().findViewById<TabLayout>(R.id.tab_top).let { it.selectTab(it.getTabAt(1)) }
        val form = shown<DataTraineeFragment>(main).requireView()
        assertEquals(text(R.string.error_add_trainee_disabled), form.findViewById<android.widget.TextView>(R.id.t_error).text.toString())
        // The creation form's fields are hidden behind its disabled message.
        assertTrue(!form.findViewById<View>(R.id.firstname).isShown)
    }
}
