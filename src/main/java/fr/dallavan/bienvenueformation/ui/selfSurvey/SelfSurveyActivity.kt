/*
 * Hosts the self-survey screen for a day, sequence and section id, and hands these ints to
 * SelfSurveyViewModel. It then swaps fragments whenever the view model's currentVisibleFragment
 * changes. The ids come from the launch intent on first creation and from saved state after
 * recreation, defaulting to -1 when missing. On phones, the list and questionnaire fragments
 * replace each other in one container and are pushed on the back stack. On tablets, the container
 * holds only the questionnaire and is hidden while the list is shown. Back pops the questionnaire;
 * anywhere else it asks for confirmation before finishing.
 */
package fr.dallavan.bienvenueformation.ui.selfSurvey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ActivitySelfsurveyBinding
import fr.dallavan.bienvenueformation.ui.base.BaseTrainerActivity
import fr.dallavan.bienvenueformation.ui.selfSurvey.SelfSurveyViewModel.Companion.ViewSelfSurveyType
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelfSurveyActivity : BaseTrainerActivity() {

    companion object {
        const val EXTRA_DAY_NUMBER = "EXTRA_DAY_NUMBER"
        const val EXTRA_SEQUENCE = "EXTRA_SEQUENCE"
        const val EXTRA_SECTION_ID = "EXTRA_SECTION_ID"

        /**
         * Stores the three ids as Int extras under the same keys that onCreate reads back.
         */
        fun startSelfSurveyActivity(context: Context, dayNumber: Int, sequence: Int, sectionId: Int) {
            val intent = Intent(context, SelfSurveyActivity::class.java)
            intent.putExtra(EXTRA_DAY_NUMBER, dayNumber)
            intent.putExtra(EXTRA_SEQUENCE, sequence)
            intent.putExtra(EXTRA_SECTION_ID, sectionId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySelfsurveyBinding

    private val viewModel: SelfSurveyViewModel by viewModel()
    private var listFragment: SelfSurveyListFragment? = null
    private var surveyFragment: SelfSurveyFragment? = null

    // To handle back button
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from the questionnaire returns to the previous back-stack entry without
                // asking; any other fragment, or none, shows the close dialog.
                if (supportFragmentManager.findFragmentById(R.id.fragment_container) is SelfSurveyFragment) {
                    supportFragmentManager.popBackStackImmediate()
                } else {
                    showBackDialog { finish() }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the activity as lifecycle owner, so the callback is only active while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivitySelfsurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restore data side
        if (savedInstanceState != null) {
            // Saved state takes priority over the intent. The keys exist there only if
            // onSaveInstanceState found the view model initialised; otherwise each id falls back
            // to -1.
            viewModel.setParam(savedInstanceState.getInt(EXTRA_DAY_NUMBER, -1),
                savedInstanceState.getInt(EXTRA_SEQUENCE, -1), savedInstanceState.getInt(EXTRA_SECTION_ID, -1))
        } else { // Get data side
            viewModel.setParam(intent.getIntExtra(EXTRA_DAY_NUMBER, -1),
                intent.getIntExtra(EXTRA_SEQUENCE, -1), intent.getIntExtra(EXTRA_SECTION_ID, -1))
        }
        // Each new value from the view model drives changeFragment, which picks the container
        // content and the progress bar state.
        viewModel.currentVisibleFragment.observe(this) { changeFragment(it) }
    }

    private  fun changeFragment(targetFragment: ViewSelfSurveyType) {
        when(targetFragment) {
            ViewSelfSurveyType.NONE -> {
                binding.progressBar.isVisible = true
            }
            // The progress bar stays visible behind the error dialog, and closing the dialog
            // finishes the activity.
            ViewSelfSurveyType.ERROR -> {
                binding.progressBar.isVisible = true
                DialogTools.showDialogErrorUncknow(this) {
                    finish()
                }
            }
            ViewSelfSurveyType.LIST -> {
                binding.progressBar.isVisible = false
                if (!Util.isTablet(this)) {
                    // The instance is created once and reused, so later LIST switches put the same
                    // fragment object back in the container.
                    if (listFragment == null) {
                        listFragment = SelfSurveyListFragment()
                    }
                    // commitAllowingStateLoss does not throw if the observer fires after state has
                    // been saved.
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, listFragment!!)
                        .addToBackStack(null).commitAllowingStateLoss()
                } else {
                    // On tablets the list is not placed in the container; isInvisible hides the
                    // container while keeping its space in the layout.
                    binding.fragmentContainer.isInvisible = true
                }
            }

            ViewSelfSurveyType.QUESTIONNAIRE -> {
                binding.progressBar.isVisible = false
                if (!Util.isTablet(this)) {
                    if (surveyFragment == null) {
                        surveyFragment = SelfSurveyFragment()
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, surveyFragment!!)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                } else {
                    // On tablets the fragment is added only the first time; later QUESTIONNAIRE
                    // values call refresh on the existing instance instead of replacing it.
                    binding.fragmentContainer.isVisible = true
                    if (surveyFragment == null) {
                        surveyFragment = SelfSurveyFragment()
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, surveyFragment!!)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    } else {
                        surveyFragment!!.refresh()
                    }
                }
            }

            ViewSelfSurveyType.QUIT -> {
                // Setting NONE re-enters changeFragment synchronously and shows the progress bar,
                // so the view model no longer holds QUIT when finish runs.
                viewModel.currentVisibleFragment.value = ViewSelfSurveyType.NONE
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The ids are written only once the view model reports it is initialised.
        if(viewModel.isInit()){
            outState.putInt(EXTRA_DAY_NUMBER, viewModel.day)
            outState.putInt(EXTRA_SEQUENCE, viewModel.sequence)
            outState.putInt(EXTRA_SECTION_ID, viewModel.sectionId)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * next runs only when the user taps Yes; No just dismisses the dialog.
     */
    private fun showBackDialog(next: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.string_close_title)
        builder.setMessage(R.string.survey_text_close)
        builder.setPositiveButton(R.string.yes) { _, _ ->
            next.invoke()
        }
        builder.setNegativeButton(R.string.no) { _, _ ->
            // Nothing to do
        }
        builder.create().show()
    }
}
