/*
 * Checks, for each listed adapter, that the first row it lays out shows all of its texts readably,
 * as judged by unreadable. Each case builds its adapter inside a lambda with one realistic item.
 * firstRow puts that adapter in a RecyclerView, sets the list as the content of one shared
 * activity, idles the main looper until the row is laid out, and returns the first child. Messages
 * from unreadable, and any exception thrown while building or laying out, are tagged with the
 * adapter and its layout name, so one assertion at the end lists every failing case. The fr-rFR
 * qualifier makes resources resolve to their French variants.
 */
package fr.dallavan.bienvenueformation.ui

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.model.data.Choice
import fr.dallavan.bienvenueformation.model.data.CustomFieldData
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.PlanningData
import fr.dallavan.bienvenueformation.model.data.PlanningDay
import fr.dallavan.bienvenueformation.model.data.PlanningSlot
import fr.dallavan.bienvenueformation.model.data.QuestionRes
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Session
import fr.dallavan.bienvenueformation.model.data.SurveyMethod
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAbs
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TraineeAttendanceAndTrainee
import fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue
import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.model.mapper.AttendanceIU
import fr.dallavan.bienvenueformation.model.mapper.ItemUiTraining
import fr.dallavan.bienvenueformation.model.mapper.MethodsAvailableUI
import fr.dallavan.bienvenueformation.model.mapper.SectionPdf
import fr.dallavan.bienvenueformation.model.mapper.SessionPdf
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import fr.dallavan.bienvenueformation.model.mapper.TrainingPdf
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.uiObject.CommentUi
import fr.dallavan.bienvenueformation.model.uiObject.CommentUiType
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAbsUI
import fr.dallavan.bienvenueformation.model.uiObject.TraineeOrganisationUi
import fr.dallavan.bienvenueformation.ui.absentDialogTrainer.AbsentAdapter
import fr.dallavan.bienvenueformation.ui.accountTrainee.TraineeOrganisationAdapter
import fr.dallavan.bienvenueformation.ui.calendar.CalendarAdapter
import fr.dallavan.bienvenueformation.ui.calendar.GoogleCalendarObject
import fr.dallavan.bienvenueformation.ui.dashboardTrainee.HorizontalSectionAdapter
import fr.dallavan.bienvenueformation.ui.day.AbsAdapter
import fr.dallavan.bienvenueformation.ui.day.CommentAdapter
import fr.dallavan.bienvenueformation.ui.day.addTrainee.TraineeAdapter
import fr.dallavan.bienvenueformation.ui.day.addTrainee.TraineeCustomFieldAdapter
import fr.dallavan.bienvenueformation.ui.day.mailSignature.SelectRemoteSignatureListAdapter
import fr.dallavan.bienvenueformation.ui.day.survey.MethodSurveyAdapter
import fr.dallavan.bienvenueformation.ui.day.survey.UserSurveyAdapter
import fr.dallavan.bienvenueformation.ui.docs.DocDownloadAdapter
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.TraineeBaseAdapter
import fr.dallavan.bienvenueformation.ui.login.LoginAdapter
import fr.dallavan.bienvenueformation.ui.selfSurvey.ChoiceAdapter
import fr.dallavan.bienvenueformation.ui.session.DayListAdapter
import fr.dallavan.bienvenueformation.ui.traineeAttendances.VerticalSectionAdapter
import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeManageAbsAdapter
import fr.dallavan.bienvenueformation.ui.trainerSurveyEntries.TrainerSurveyEntriesAdapter
import fr.dallavan.bienvenueformation.unreadable
import fr.dallavan.bienvenueformation.utils.Util
import fr.dallavan.bienvenueformation.utils.stringToDate
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every adapter that inflates its row without a parent, bound to one realistic item and laid out in a
 * RecyclerView filling an activity window at Robolectric's default phone size: each text the row shows
 * is readable ([unreadable]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fr-rFR") // the rows need no Koin or server
class RowLayoutTest {

    /**
     * Built on first use inside the test body, which runs after startPicasso. Every case reuses
     * this activity, and each setContentView replaces the previous list.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /** As in AppTest: the Picasso provider that a device starts with the app. */
    @Before
    fun startPicasso() {
        // Creating the provider gives Picasso the context it works with, so adapters that load
        // images through Picasso.get() can be bound.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** One case: the adapter's name, its row layout, whether its screen lists horizontally, the adapter with one item. */
    private class Row(val name: String, val layout: String, val horizontal: Boolean, val adapter: () -> RecyclerView.Adapter<*>)

    /** Lays out [adapter] in a list filling the window and returns its first row. */
    private fun firstRow(adapter: RecyclerView.Adapter<*>, horizontal: Boolean = false): View {
        val list = RecyclerView(activity)
        /**
         * The orientation follows the case. Reverse layout is off, so child 0 holds the first
         * item.
         */
        list.layoutManager = LinearLayoutManager(
            activity, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false
        )
        list.adapter = adapter
        /**
         * MATCH_PARENT makes the list as wide as the window, which is the width the rows are
         * checked at.
         */
        activity.setContentView(list, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        /**
         * Runs the pending main-looper work, including the layout pass that creates the rows.
         */
        shadowOf(Looper.getMainLooper()).idle()
        /**
         * Throws IllegalStateException when nothing was laid out. The test catches it and reports
         * the case, rather than passing with no row to check.
         */
        check(list.width > 0 && !list.isLayoutRequested && list.childCount > 0) { "no row laid out" }
        return list.getChildAt(0)
    }

    // A two-day section of a training, 12 and 13 March 2025 (times in UTC), its first day, and its UI item.
    private val start = stringToDate("2025-03-12T08:30:00+0000")
    private val end = stringToDate("2025-03-13T16:30:00+0000")
    /**
     * One planning day with a morning slot and an afternoon slot, both inside the section's start
     * and end.
     */
    private val planning = PlanningData(arrayListOf(PlanningDay("2025-03-12", 1, arrayListOf(
        PlanningSlot(210, "2025-03-12T12:00:00+0000", "Matin", 1, "2025-03-12T08:30:00+0000", "awaited"),
        PlanningSlot(240, "2025-03-12T16:30:00+0000", "Après-midi", 2, "2025-03-12T12:30:00+0000", "awaited"),
    ))), 1)
    private val training = Training(3, "Management d'équipe et leadership", "MGT-2025", "Institut Rhône Formation",
        true, 2, null, start)
    private val session = Session(7, "SES-0425", "Institut Rhône Formation", "Lyon", start, end, 3, start)
    private val section = Section(101, start, end, "ongoing", "MGT-S1", 14, false, 14.0, 840,
        "Salle Confluence", "12 rue de la République", "69002", "Lyon", "France", 7, 3, start,
        "Module 1 : communiquer avec son équipe", planning)
    /**
     * Used only by the DayListAdapter case, together with the section, session and training above.
     */
    private val day = Day(1, 1, 101, 3, "MGT-2025", "Management d'équipe et leadership", 7,
        "Institut Rhône Formation", start, stringToDate("2025-03-12T16:30:00+0000"), 7, start, 307, 101,
        "SES-0425", "MGT-S1", null, listOf(), 1, null)
    /**
     * Shared by the horizontal and the vertical section adapters, which each get it as their only
     * item.
     */
    private val sectionUi = SectionUi(section, session, training, listOf(), 1)

    /**
     * A PagedList holding exactly one SectionPdf, for DocDownloadAdapter, which takes its items
     * through submitList.
     */
    private fun docSection(): PagedList<SectionPdf> {
        // start.time / 1000 turns the millisecond times into seconds.
        val item = SectionPdf(12, "4812", SessionPdf(7, 307, TrainingPdf(3, "Management d'équipe et leadership",
            "MGT-2025"), "SES-0425"), start.time / 1000, end.time / 1000, "J1")
        val source = object : PositionalDataSource<SectionPdf>() {
            // Delivers the single item at position 0 and gives no total count.
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<SectionPdf>) =
                callback.onResult(listOf(item), 0)
            // Every later range comes back empty, so no further page is ever added.
            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<SectionPdf>) =
                callback.onResult(emptyList())
        }
        // With placeholders off, the list size is the loaded count, 1. The inline executors run
        // the initial load and the notifications on the calling thread, so build() returns a list
        // that is already filled.
        return PagedList.Builder(source, PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build())
            .setNotifyExecutor { it.run() }.setFetchExecutor { it.run() }.build()
    }

    @Test
    fun everyRowShowsItsTextsAtAReadableWidth() {
        // Screen size in pixels, for the adapters below whose constructors take a width and a
        // height.
        val display = Util.getCurrentDisplay(activity, activity)!!
        // One address shared by the trainee rows below.
        val camille = "camille.lefevre@example.org"
        // Each adapter is built inside its lambda, which runs within the try below, so a
        // constructor that throws becomes one reported failure instead of ending the test.
        val cases = listOf(
            Row("LoginAdapter", "item_connection", false) {
                // The trailing empty lambdas here and below are the adapters' callbacks, which
                // this test never triggers because it taps nothing.
                LoginAdapter(listOf(MethodsAvailableUI("pin-code", "Code par e-mail", "c****@example.org"))) {}
            },
            Row("DocDownloadAdapter", "doc_section_item", false) { DocDownloadAdapter {}.apply { submitList(docSection()) } },
            Row("AbsAdapter", "item_abs", false) {
                AbsAdapter(listOf(AttendanceIU("Camille", "Lefèvre", 42, null, "absent", "present")))
            },
            Row("AbsentAdapter", "absent_pager_item", true) {
                // Lays out horizontally, as its screen does, and receives the full screen width.
                AbsentAdapter(mutableListOf(TraineeAttendanceAndTrainee(5012, "Lefèvre", "Camille", camille)),
                    display.widthPixels) { _, _, _ -> }
            },
            Row("CommentAdapter", "item_comment", false) {
                CommentAdapter(listOf(CommentUi("Arrivée à 10 h, train annulé en gare de Lyon Part-Dieu.",
                    "Camille Lefèvre", "12/03/2025", CommentUiType.TRAINEE)))
            },
            Row("TraineeAdapter", "item_trainee", false) {
                TraineeAdapter {}.apply {
                    // This adapter and CalendarAdapter take their items through a list property
                    // that is set after construction.
                    list = listOf(Trainee().apply { lastname = "Lefèvre"; firstname = "Camille"; email = camille })
                }
            },
            Row("TraineeCustomFieldAdapter", "item_custom_field", false) {
                TraineeCustomFieldAdapter(listOf(CustomFieldData(3, 1, "Entreprise d'accueil", "short_text", "trainee")),
                    listOf(TraineeCustomFieldValue(1, 42, 3, null, "Boulangerie Martin SARL"))) { _, _ -> }
            },
            Row("MethodSurveyAdapter", "survey_item", false) {
                // The label is a string resource id, so the row's text comes from the French
                // resources.
                MethodSurveyAdapter(listOf(SurveyMethod(R.string.survey_method_email, SurveyMethod.SurveyMethodType.EMAIL))) {}
            },
            Row("UserSurveyAdapter", "user_survey_item", false) {
                UserSurveyAdapter(listOf(TraineeWithAttendances(1, 42, "Lefèvre", "Camille", camille, "Lycée Ampère",
                    "REF-2025-0042").apply {
                    // The attendance is added before the adapter receives the trainee, so the
                    // trainee is bound with one attendance rather than none.
                    attendances.add(TraineeAttendance(remoteId = 5012, sequence = 1, day = 1, sectionId = 101,
                        status = "present", registrationId = 881))
                })) {}
            },
            Row("ChoiceAdapter", "choice_choise_unique_item", false) {
                // The question's answer list repeats this choice's label.
                ChoiceAdapter(listOf(Choice(1, "Tout à fait satisfait", null)), { _, _ -> },
                    QuestionRes(7, "unique", listOf("Tout à fait satisfait")))
            },
            Row("TrainerSurveyEntriesAdapter", "dashboard_notification_item", false) {
                TrainerSurveyEntriesAdapter(listOf(TrainerSurveyEntries(21, "https://formation.example.org/s/21",
                    "2025-03-20T18:00:00+0000", false, "2025-03-13T17:00:00+0000", 1741885200, 101, true, false, 9,
                    "Évaluation à chaud du module", true, "hot", 1, "tok-21"))) {}
            },
            Row("TraineeManageAbsAdapter", "item_trainee_abs", false) {
                // R.color.green goes in as a color resource id, not as a color value.
                TraineeManageAbsAdapter(listOf(TraineeAbsUI(section, session, training, null,
                    TraineeAbs(55, false, 42, 101, "Rendez-vous médical", false, null, null, null,
                        "2025-03-20T18:00:00+0000", "send", 1741885200),
                    "20/03/2025 19:00", R.color.green))) {}
            },
            Row("HorizontalSectionAdapter", "item_trainee_section", true) {
                // Takes the screen's width and height, as TraineeOrganisationAdapter does below.
                HorizontalSectionAdapter(listOf(sectionUi), display.widthPixels, display.heightPixels) {}
            },
            Row("DayListAdapter", "day_recycler_item", false) {
                // initFromData fills the ItemUiTraining from the day, section, session and
                // training, with two empty lists.
                DayListAdapter(listOf(ItemUiTraining().also { it.initFromData(day, section, session, training, listOf(), listOf()) })) {}
            },
            Row("CalendarAdapter", "item_calendar", false) {
                CalendarAdapter {}.apply {
                    // Color.rgb builds an opaque ARGB int from the three components.
                    list = listOf(GoogleCalendarObject(4L, "Agenda professionnel", "camille.lefevre@gmail.com", Color.rgb(63, 81, 181)))
                }
            },
            Row("VerticalSectionAdapter", "trainee_attendance_item", false) { VerticalSectionAdapter(listOf(sectionUi)) {} },
            Row("TraineeOrganisationAdapter", "item_trainee_orga", true) {
                // The display name keeps the two spaces between its parts exactly as given, and
                // the third argument is empty.
                TraineeOrganisationAdapter(listOf(TraineeOrganisationUi("8f3c2a10-5b7e-4d21-9a0c-3e6f1b2d4c58", 42, "",
                    "Institut Rhône Formation", "Camille  Lefèvre")), display.widthPixels, display.heightPixels) {}
            },
            Row("SelectRemoteSignatureListAdapter", "select_remote_signature_list_item", false) {
                // Starts from an empty list; update then supplies the single row.
                SelectRemoteSignatureListAdapter({ _, _ -> }, listOf()).apply {
                    update(listOf(TraineeAttendanceWithName().apply {
                        lastname = "Lefèvre"; firstname = "Camille"; email = camille; remoteId = 5012
                    }))
                }
            },
            Row("TraineeBaseAdapter", "survey_item", false) {
                // Uses the same survey_item layout as the MethodSurveyAdapter case, so only the
                // adapter name tells their failures apart.
                TraineeBaseAdapter(listOf(SurveyEntriesWithTrainee(31, 9, "Évaluation à froid", "cold", "Lefèvre Camille", 881))) {}
            },
        )
        // flatMap gathers the messages of every case, so one failing case never hides the others.
        val failures = cases.flatMap { row ->
            try {
                // Each message is prefixed with the adapter and its layout, for example
                // "LoginAdapter (item_connection): " followed by what unreadable returned.
                unreadable(firstRow(row.adapter(), row.horizontal)).map { "${row.name} (${row.layout}): $it" }
            } catch (e: Exception) {
                // Any Exception, including the IllegalStateException from firstRow's check, counts
                // as one failure. Errors such as AssertionError are not caught here and end the
                // test.
                listOf("${row.name} (${row.layout}): $e")
            }
        }
        // Passes only when there are no messages at all; the failure text puts each one on its own
        // line.
        assertTrue("texts a person could not read:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
