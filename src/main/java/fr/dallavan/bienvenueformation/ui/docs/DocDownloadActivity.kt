/*
 * Shows a trainer's document download screen, hosting a navigation graph that moves from a
 * placeholder to either the attendance or the survey download screen. onCreate takes the trainer
 * id and screen type from saved state, or else from the extras set by startDocAttendanceActivity,
 * and hands the id to the injected DocViewModel. onPostCreate then initialises the view model and
 * observes its paged list; the first non-null list that arrives while the placeholder is showing
 * triggers the navigation. When the screen really closes, queued WorkManager downloads tagged
 * "DownloadAttendanceWorker" are cancelled.
 */
package fr.dallavan.bienvenueformation.ui.docs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DocumentDownloadActivityBinding
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import org.koin.android.ext.android.inject

class DocDownloadActivity : BaseTrainerActivity() {
    private val docViewModel: DocViewModel by inject()

    private lateinit var binding : DocumentDownloadActivityBinding
    /**
     * Null only until onCreate runs; from then on it holds an Int, which is 0 when no extra was
     * passed.
     */
    private var trainerId : Int? = null
    private var currentFragmentType : Int = TYPE_DOC_ATTENDANCE


    companion object{
        const val EXTRA_TRAINER_ID = "extra.trainer_id"
        const val EXTRA_FRAGMENT_TYPE = "extra.fragment_type"
        const val SAVE_TRAINER_ID = "save.trainer_id"
        const val SAVE_FRAGMENT_TYPE = "save.fragment_type"

        const val TYPE_DOC_SURVEY = 1
        const val TYPE_DOC_ATTENDANCE = 2

        fun startDocAttendanceActivity(context : Context,
                                       trainerId : Int,
                                       fragmentType : Int){

            val intent = Intent(context, DocDownloadActivity::class.java)
            intent.putExtra(EXTRA_TRAINER_ID, trainerId)
            intent.putExtra(EXTRA_FRAGMENT_TYPE, fragmentType)

            context.startActivity(intent)


        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DocumentDownloadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state wins over the intent so that a recreated activity keeps the values it had,
        // not those of the launching intent.
        trainerId = if(savedInstanceState != null)
            savedInstanceState.getInt(SAVE_TRAINER_ID)
        else intent.getIntExtra(EXTRA_TRAINER_ID, 0)

        currentFragmentType = if (savedInstanceState != null)
            savedInstanceState.getInt(SAVE_FRAGMENT_TYPE)
        else intent.getIntExtra(EXTRA_FRAGMENT_TYPE, TYPE_DOC_ATTENDANCE)

        // This runs in onCreate, before onPostCreate calls initViewModel.
        docViewModel.setTrainerId(trainerId)
    }

    private fun openFragement(){
        val fragment = supportFragmentManager.findFragmentById(R.id.m_nav_doc) as NavHostFragment

        // Only TYPE_DOC_ATTENDANCE opens the attendance screen; TYPE_DOC_SURVEY or any unknown
        // value opens the survey screen.
        if(currentFragmentType == TYPE_DOC_ATTENDANCE)
            fragment.navController
                .navigate(R.id.action_placeholder_to_attendance_download)
        else
            fragment.navController
                .navigate(R.id.action_placeholder_to_survey_download)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        docViewModel.initViewModel()

        // If repoResult or its pagedList is null, nothing is observed and the screen stays on the
        // placeholder.
        docViewModel.repoResult?.pagedList?.observe(this, Observer {
            val fragment = supportFragmentManager.findFragmentById(R.id.m_nav_doc) as NavHostFragment

            if(it != null && fragment.navController.currentDestination != null){
                // Navigation happens only from the placeholder, so later list updates do not
                // navigate again once a screen is open.
                if(fragment.navController.currentDestination!!.id == R.id.placeholder){
                    openFragement()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels all work with this tag when the screen is really closed, but not on
        // configuration changes.
        if (!isChangingConfigurations)
            WorkManager.getInstance(this).cancelAllWorkByTag("DownloadAttendanceWorker")
    }

    override fun onBackPressed() {
        // Ends the activity directly instead of letting the back stack inside the navigation host
        // pop first.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null trainerId is saved as 0, the same value a missing intent extra gives.
        outState.putInt(SAVE_TRAINER_ID, trainerId ?: 0)
        outState.putInt(SAVE_FRAGMENT_TYPE, currentFragmentType)
        super.onSaveInstanceState(outState)
    }
}
