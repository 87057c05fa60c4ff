/*
 * Lists evaluation surveys and opens the self-survey screen for the one the user picks. Nothing is
 * set up until the survey view model's dataLoading emits false; initView then resets the status
 * LiveData, observes surveyStatus to switch between progress bar, error text and list, and
 * subscribes to loadingEvaluation, whose completion or error posts READY or ERROR. Picking a row
 * stores the survey on the self-survey view model and starts SelfSurveyActivity with the day,
 * sequence and section held by the survey view model.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SurveySelectFragmentBinding
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.selfSurvey.SelfSurveyActivity
import fr.dallavan.bienvenueformation.ui.selfSurvey.SelfSurveyViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionnaireSelectFragment : BaseFragment() {

    private val viewModel: SurveyViewModel by viewModel()
    private val questionnaireViewModel: SelfSurveyViewModel by viewModel()

    /**
     * Starts with no rows; its list is replaced when the status becomes READY, and row clicks call
     * selectSurvey.
     */
    private val surveyAdapter = SurveyAdapter(emptyList(), this::selectSurvey)

    private lateinit var binding: SurveySelectFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = SurveySelectFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.surveyRecycledView.layoutManager = LinearLayoutManager(context)
        binding.surveyRecycledView.adapter = surveyAdapter
        binding.surveyRecycledView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // dataLoading can emit false more than once, so initView may run repeatedly; it clears its
        // earlier observer and subscription before adding new ones.
        viewModel.dataLoading.observe(viewLifecycleOwner) { dataIsLoading ->
            if(dataIsLoading == false) {
                initView()
            }
        }
    }

    private fun initView() {

        // Setting LOADING first makes the observer below show the progress bar until the load
        // finishes.
        viewModel.surveySendStatus.value = SurveyViewModel.SurveySendStatus.NONE
        viewModel.surveyStatus.value = SurveyViewModel.SurveyStatus.LOADING

        binding.tTitle.setText(R.string.survey_type_eval_label)

        // Drops the observer added by any earlier initView call so each status change is handled
        // once.
        viewModel.surveyStatus.removeObservers(viewLifecycleOwner)
        viewModel.surveyStatus.observe(viewLifecycleOwner) { surveyStatus ->
            when(surveyStatus!!) {
                SurveyViewModel.SurveyStatus.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tError.visibility = View.GONE
                    binding.surveyRecycledView.visibility = View.VISIBLE
                }
                SurveyViewModel.SurveyStatus.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tError.visibility = View.VISIBLE
                    binding.surveyRecycledView.visibility = View.GONE
                    viewModel.errorText?.let { binding.tError.setText(it) }
                }
                SurveyViewModel.SurveyStatus.READY -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tError.visibility = View.GONE
                    binding.surveyRecycledView.visibility = View.VISIBLE
                    // The whole list is replaced, so every row is redrawn rather than diffed.
                    surveyAdapter.list = viewModel.listSurvey
                    surveyAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }

        (disposableList["loadingEvaluation"] as Disposable?)?.dispose()
        // The subscription is kept under a fixed key so the next initView call can dispose it;
        // postValue is used so the status can be set from whichever thread the callbacks run on.
        disposableList["loadingEvaluation"] = viewModel.loadingEvaluation().subscribeBy(
            onError = {
                viewModel.errorText = R.string.error_unknown
                viewModel.surveyStatus.postValue(SurveyViewModel.SurveyStatus.ERROR)
            },
            onComplete = {
                viewModel.errorText = R.string.error_questionnaire_no_content
                if(viewModel.listSurvey.isEmpty()) {
                    // An empty result counts as an error and shows error_questionnaire_no_content.
                    viewModel.surveyStatus.postValue(SurveyViewModel.SurveyStatus.ERROR)
                } else {
                    // This text is displayed only if surveyStatus later becomes ERROR.
                    viewModel.errorText = R.string.error_survey_no_content
                    viewModel.surveyStatus.postValue(SurveyViewModel.SurveyStatus.READY)
                }
            }
        )

        binding.bBack.setOnClickListener {
            // Returns to the previous destination in the navigation graph.
            findNavController().popBackStack()
        }
    }

    fun selectSurvey(survey: Any) {
        // Clicks do nothing while no section is selected; the row item must be a Survey, and the
        // day number and sequence must already be set.
        if (viewModel.currentSectionId != null) {
            questionnaireViewModel.currentSurvey = survey as Survey
            context?.let { ctx ->
                SelfSurveyActivity.startSelfSurveyActivity(ctx, viewModel.currentDayNumber!!, viewModel.currentSequence!!, viewModel.currentSectionId!!)
            }
        }
    }
}
