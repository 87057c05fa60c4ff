/*
 * Shows the survey response entries fetched from SurveyViewModel in a list and, when one is
 * tapped, stores it on the view model and navigates to the trainee selection screen. Loading
 * starts only after the view model's dataLoading reports false, and each such report runs initView
 * again, which refetches and refills the list. The fetch subscription is kept in disposableList
 * under a fixed key, so each new fetch disposes the one before it.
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
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyResponseQuestionnaireSelect : BaseFragment() {
    private lateinit var binding: SurveySelectFragmentBinding
    private val viewModel: SurveyViewModel by viewModel()

    /**
     * Created once with an empty list, and each click goes through selectSurvey; initView swaps in
     * the fetched list later.
     */
    private var surveyAdapter: SurveyAdapter = SurveyAdapter(emptyList()) { selectSurvey(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveySelectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any false value, not just the first one, calls initView again.
        viewModel.dataLoading.observe(viewLifecycleOwner) {
            if (it == false) {
                initView()
            }
        }
    }

    private fun initView() {
        binding.surveyRecycledView.layoutManager = LinearLayoutManager(context)
        binding.surveyRecycledView.adapter = surveyAdapter
        // Without this guard, each extra call to initView would stack one more divider.
        if (binding.surveyRecycledView.itemDecorationCount == 0) {
            binding.surveyRecycledView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        binding.tTitle.setText(R.string.select_survey_questionnary_title)
        binding.progressBar.visibility = View.VISIBLE
        binding.tError.visibility = View.GONE

        // Disposing the earlier fetch first stops an older result from overwriting a newer list.
        disposableList["getAvailableResponseForSection"]?.dispose()

        val onSurveysRetrieved = viewModel.getAvailableResponseForSection()
            .observeOn(AndroidSchedulers.mainThread())

        // The callbacks change views, which is why the result is observed on the main thread.
        disposableList["getAvailableResponseForSection"] = onSurveysRetrieved.subscribeBy(
            onError = {
                binding.progressBar.visibility = View.GONE
                DialogTools.showDialogError(context, it)
            },
            onSuccess = {
                binding.progressBar.visibility = View.GONE
                if (it.isEmpty()) {
                    // The list is still replaced below, so rows from an earlier fetch are cleared.
                    binding.tError.visibility = View.VISIBLE
                    binding.tError.setText(R.string.error_no_doc_res_survey)
                }
                surveyAdapter.list = it
                surveyAdapter.notifyDataSetChanged()
            }
        )

        binding.bBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    fun selectSurvey(survey: Any) {
        // Items that are not SurveyEntriesWithTrainee are ignored, with no navigation.
        if (survey is SurveyEntriesWithTrainee) {
            viewModel.currentSurveyWithTrainee = survey
            findNavController()
                .navigate(R.id.action_surveyResponseQuestionnaireSelect_to_surveyResponseTraineeSelect)
        }

    }
}
