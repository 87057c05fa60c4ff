/*
 * Hosts the survey navigation in an activity, started through startSurveyActivity with a section
 * id, a sequence and a day number. onCreate reads those three values from the saved state after
 * recreation, or from the launch intent otherwise. It then starts the view model's initData load
 * and copies the values into the view model, and onSaveInstanceState writes them back from there.
 * A progress bar replaces the main content while the view model's dataLoading reports true. Back
 * presses move back inside the survey navigation and close the activity once its start is reached.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation

import fr.dallavan.bienvenueformation.databinding.SurveyDialogBinding
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyActivity : BaseTrainerActivity() {

    private val viewModel by viewModel<SurveyViewModel>()

    private lateinit var binding: SurveyDialogBinding

    /**
     * These are held only during onCreate to pass the launch values on to the view model; -1 marks
     * a value the intent did not carry.
     */
    private var tmpSectionId: Int? = null
    private var tmpSequence: Int? = null
    private var tmpDayNumber: Int? = null

    companion object {
        const val SAVE_SECTION_ID = "save.section_id"
        const val SAVE_SEQUENCE = "save.sequence"
        const val SAVE_DAY_NB = "save.day_nb"

        /**
         * The saved-state keys double as the intent extra keys, so onCreate reads either source
         * with the same three names.
         */
        fun startSurveyActivity(
                context: Context,
                tmpSectionId: Int,
                tmpSequence: Int,
                tmpDayNumber: Int
        ) {
            val intent = Intent(context, SurveyActivity::class.java)
            intent.putExtra(SAVE_SECTION_ID, tmpSectionId)
            intent.putExtra(SAVE_SEQUENCE, tmpSequence)
            intent.putExtra(SAVE_DAY_NB, tmpDayNumber)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // If looking up the navigation controller throws, the error is logged and
                        // the activity is closed instead of ignoring the back press.
                        try {
                            // Go back inside the survey navigation, close the activity at its start
                            if (!Navigation.findNavController(binding.root).popBackStack()) {
                                finish()
                            }
                        } catch (e: Exception) {
                            BugsnagTools.logErrorException(e)
                            finish()
                        }
                    }
                }
        )
        binding = SurveyDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The Bundle is non-null only after recreation, and then its value, written by
        // onSaveInstanceState, takes precedence. On a fresh start the intent extra is read
        // instead, giving -1 when it is missing.
        this.tmpSectionId =
                savedInstanceState?.run {
                    getInt(SAVE_SECTION_ID)
                }
                ?: run { intent.getIntExtra(SAVE_SECTION_ID, -1) }

        this.tmpSequence =
                savedInstanceState?.run {
                    getInt(SAVE_SEQUENCE)
                }
                ?: run { intent.getIntExtra(SAVE_SEQUENCE, -1) }

        this.tmpDayNumber =
                savedInstanceState?.run {
                    getInt(SAVE_DAY_NB)
                }
                ?: run { intent.getIntExtra(SAVE_DAY_NB, -1) }

        viewLoading(true)
        // Any earlier subscription stored under the "initData" key is disposed before the new one
        // replaces it, so only one load stays active.
        disposableList["initData"]?.dispose()
        disposableList["initData"] =
                viewModel.initData(tmpSectionId, tmpSequence, tmpDayNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = { e ->
                                    viewLoading(true)
                                    BugsnagTools.logErrorException(e)
                                    onBackPressedDispatcher.onBackPressed()
                                }
                        )
        viewModel.dataLoading.observe(this) { data -> viewLoading(data) }

        // onSaveInstanceState reads these fields back from the view model and stores -1 for any
        // that are null.
        viewModel.currentSectionId = tmpSectionId
        viewModel.currentSequence = tmpSequence
        viewModel.currentDayNumber = tmpDayNumber

        binding.bExit.setOnClickListener { finish() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVE_SECTION_ID, viewModel.currentSectionId ?: -1)
        outState.putInt(SAVE_SEQUENCE, viewModel.currentSequence ?: -1)
        outState.putInt(SAVE_DAY_NB, viewModel.currentDayNumber ?: -1)

        super.onSaveInstanceState(outState)
    }

    /**
     * Switches between the main content and the progress bar, so exactly one of the two is
     * visible.
     */
    fun viewLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.mainContent.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.mainContent.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }
}
