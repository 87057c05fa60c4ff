package fr.dallavan.bienvenueformation.ui.docs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.tap
import fr.dallavan.bienvenueformation.ui.account.AccountFragment
import fr.dallavan.bienvenueformation.ui.docs.docAttendence.AttendanceDownloadFragment
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.SelectSurveyFragment
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.SelectTraineeFragment
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.SurveyDownloadFragment
import fr.dallavan.bienvenueformation.stubserver.SectionRec
import fr.dallavan.bienvenueformation.stubserver.SurveyEntryRec
import com.google.gson.JsonParser
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel.Companion.LoginMethode
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.ui.pdfView.PdfViewActivity
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Document download jobs, from the trainer's account after the app's own password log-in. */
class DocDownloadJobsTest : AppTest() {

    /** The password log-in as LoginTrainerPasswordFragment runs it, then the app's first synchronisation. */
    private fun logIn() {
        fr.dallavan.bienvenueformation.ui.main.logInTrainer()
        // The daily synchronisations (their own job) would run here at once, on this thread, before the downloads.
        androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        // WorkManager as the app configures it (Koin's worker factory), run here without a job scheduler; Robolectric
        // leaves the application's process name unset, which WorkManager needs to run work in this process.
        val config = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).setDefaultProcessName(Application.getProcessName())
            .setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** Opens the account tab of the trainer's home, taps [button] and starts the activity it asks for. */
    private fun openFromAccount(button: Int): DocDownloadActivity {
        val home = Robolectric.buildActivity(MainActivityTrainer::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.navigation_menu).selectedItemId = R.id.nav_bar_account
        assertTrue(settle { home.supportFragmentManager.findFragmentById(R.id.container) is AccountFragment })
        home.findViewById<View>(button).tap()
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(DocDownloadActivity::class.java, intent).setup().get()
    }

    private fun current(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.m_nav_doc) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        assertTrue(settle { list.findViewHolderForAdapterPosition(position)?.itemView?.isLaidOut == true })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun opened(activity: Activity, cls: Class<out Activity>): Intent {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(cls.name, next.component?.className)
        return next
    }

    /** Opens PdfViewActivity as the app does, waits until the server's PDF is shown, and shares it. */
    private fun viewPdf(intent: Intent) {
        val pdf = Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
        assertTrue(settle { pdf.findViewById<View>(R.id.share).visibility == View.VISIBLE })
        pdf.findViewById<View>(R.id.share).tap()
        pdf.findViewById<View>(R.id.share_share).tap()
        val share = shadowOf(pdf).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(File(pdf.externalCacheDir, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!).readText().startsWith("%PDF"))
    }

    /** The closed sections listed from the server; two chosen PDFs are downloaded and shared, one opens. */
    @Test
    fun attendancePdfsAreDownloadedSharedAndViewed() {
        logIn()
        // Close the ongoing section too, as the server does once its last half-day is closed.
        server.store.sections.first { it.id == 1 }.apply { days.forEach { d -> slots.indices.forEach { closed_slots.add(slotKey(d.day_number, it)) } } }
        val docs = openFromAccount(R.id.b_pdf_download_attendance)
        assertTrue(settle { current(docs) is AttendanceDownloadFragment })
        val list = current(docs)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(settle { (list.adapter as? DocDownloadAdapter)?.currentList?.size == 2 })
        // Once the first page is in, the pull-to-refresh spinner stops.
        assertTrue(settle { !current(docs)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing })

        row(list, 0).performLongClick()
        settle(1)
        row(list, 1).tap()
        assertTrue(settle { docs.findViewById<View>(R.id.share).visibility == View.VISIBLE })
        docs.findViewById<View>(R.id.share).tap()
        assertTrue(settle { shadowOf(docs).peekNextStartedActivity() != null })
        val share = shadowOf(docs).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val files = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { File(docs.externalCacheDir, it.lastPathSegment!!) }
        assertEquals(setOf("attendenceN1.pdf", "attendenceN2.pdf"), files.map { it.name }.toSet())
        assertTrue(files.all { it.readText().startsWith("%PDF") })

        row(list, 0).tap()
        viewPdf(opened(docs, PdfViewActivity::class.java))
    }

    /** A closed section's answered surveys; the survey's trainees' PDFs are zipped to share, one opens. */
    @Test
    fun surveyPdfsAreZippedAndViewed() {
        logIn()
        // A second trainee of the closed section has answered the survey too.
        server.store.survey_entries.add(SurveyEntryRec(502, 1, 5, "t502", true, JsonParser.parseString("""{"Vos remarques": "Bien."}""")))
        val docs = openFromAccount(R.id.b_pdf_download_survey)
        assertTrue(settle { current(docs) is SurveyDownloadFragment })
        val sections = current(docs)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(settle { (sections.adapter as DocDownloadAdapter).currentList?.isNotEmpty() == true })
        assertTrue(settle { !current(docs)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing })
        row(sections, (sections.adapter as DocDownloadAdapter).currentList!!.indexOfFirst { it.id == 2 }).tap()
        assertTrue(settle { current(docs) is SelectSurveyFragment })
        row(current(docs)!!.requireView().findViewById(R.id.survey_recycled_view), 0).tap()
        assertTrue(settle { current(docs) is SelectTraineeFragment })
        val trainees = current(docs)!!.requireView().findViewById<RecyclerView>(R.id.survey_recycled_view)
        assertEquals(2, trainees.adapter!!.itemCount)

        current(docs)!!.requireView().findViewById<View>(R.id.b_full_download).tap()
        assertTrue(settle { shadowOf(docs).peekNextStartedActivity() != null })
        val share = shadowOf(docs).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val zip = File(docs.externalCacheDir, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        ZipFile(zip).use { z -> assertEquals(setOf("pdf1_4.pdf", "pdf1_5.pdf"), z.entries().toList().map { it.name }.toSet()) }

        row(trainees, 0).tap()
        viewPdf(opened(docs, PdfViewActivity::class.java))
    }

    /** The closed sections come page by page, each the page the server's `next` link names, each section once. */
    @Test
    fun closedSectionsComePageByPage() {
        logIn()
        val model = server.store.sections.first { it.id == 2 }
        val extra = (1..3 * DocViewModel.PAGE_SIZE).map {
            SectionRec(9000 + it, model.session_id, "X$it", trainer_ids = mutableListOf(1), days = model.days, closed_slots = model.closed_slots)
        }
        server.store.sections.addAll(extra)
        try {
            val docs = openFromAccount(R.id.b_pdf_download_attendance)
            assertTrue(settle { current(docs) is AttendanceDownloadFragment })
            val adapter = current(docs)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as DocDownloadAdapter
            val closed = server.store.sections.filter { it.trainer_ids.contains(1) && it.status() == "closed" }.map { it.id }
            assertTrue(settle { adapter.currentList?.isNotEmpty() == true })
            // Showing the last row asks for the next page, until the server's `next` link ends.
            assertTrue(settle { adapter.currentList!!.let { it.loadAround(it.size - 1); it.size >= closed.size } })
            assertEquals(closed, adapter.currentList!!.map { it.id })
        } finally {
            server.store.sections.removeAll(extra)
        }
    }
}
