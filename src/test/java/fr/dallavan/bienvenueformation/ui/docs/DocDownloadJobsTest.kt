package fr.dallavan.bienvenueformation.ui.docs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import fr.dallavan.bienvenueformation.AppTest
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.ui.account.AccountFragment
import fr.dallavan.bienvenueformation.ui.docs.docAttendence.AttendanceDownloadFragment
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

/** Document download jobs (issue 14), from the trainer's account after the app's own password log-in. */
class DocDownloadJobsTest : AppTest() {

    /** The password log-in as LoginTrainerPasswordFragment runs it, then the app's first synchronisation. */
    private fun logIn() {
        val login: LoginTrainerViewModel = get(LoginTrainerViewModel::class.java)
        login.currentLoginMethode = LoginMethode.PASSWORD
        login.currentPassword = "formateur123"
        login.connectionInfo("paul.martin@example.org").blockingAwait()
        login.continuLogin().blockingAwait()
        login.firsDataSynchronisation().blockingAwait()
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
        home.findViewById<View>(button).performClick()
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(DocDownloadActivity::class.java, intent).setup().get()
    }

    private fun current(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.m_nav_doc) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun opened(activity: Activity, cls: Class<out Activity>): Intent {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(cls.name, next.component?.className)
        return next
    }

    /** Opens PdfViewActivity as the app does and waits until the server's PDF is shown and can be shared. */
    private fun viewPdf(intent: Intent) {
        val pdf = Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
        assertTrue(settle { pdf.findViewById<View>(R.id.share).visibility == View.VISIBLE })
    }

    /** J34: the closed sections listed from the server; two chosen PDFs are downloaded and shared, one opens. */
    @Test
    fun attendancePdfsAreDownloadedSharedAndViewed() {
        logIn()
        // Close the ongoing section too, as the server does once its last half-day is closed.
        server.store.sections.first { it.id == 1 }.apply { days.forEach { d -> slots.indices.forEach { closed_slots.add(slotKey(d.day_number, it)) } } }
        val docs = openFromAccount(R.id.b_pdf_download_attendance)
        assertTrue(settle { current(docs) is AttendanceDownloadFragment })
        val list = current(docs)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(settle { (list.adapter as? DocDownloadAdapter)?.currentList?.size == 2 })

        row(list, 0).performLongClick()
        settle(1)
        row(list, 1).performClick()
        assertTrue(settle { docs.findViewById<View>(R.id.share).visibility == View.VISIBLE })
        docs.findViewById<View>(R.id.share).performClick()
        assertTrue(settle { shadowOf(docs).peekNextStartedActivity() != null })
        val share = shadowOf(docs).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val files = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { File(docs.externalCacheDir, it.lastPathSegment!!) }
        assertEquals(setOf("attendenceN1.pdf", "attendenceN2.pdf"), files.map { it.name }.toSet())
        assertTrue(files.all { it.readText().startsWith("%PDF") })

        row(list, 0).performClick()
        viewPdf(opened(docs, PdfViewActivity::class.java))
    }
}
