/*
 * Shows the surveys held by SurveyViewModel as a list, and moves to the survey method screen when
 * the user picks one. The view is set up only after the view model's dataLoading reports false.
 * initView then resets the survey statuses and observes surveyStatus, which switches between the
 * progress bar, the error text and the list. It also starts loadingSurvey, and that load's
 * completion decides the status: an empty listSurvey becomes ERROR with a no-content message,
 * otherwise READY. Picking a row stores the survey on the view model before navigating.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SurveySelectFragmentBinding
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.survey.SurveyViewModel.SurveySendStatus
import fr.dallavan.bienvenueformation.ui.day.survey.SurveyViewModel.SurveyStatus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveySelectFragment : BaseFragment() {

    private lateinit var binding: SurveySelectFragmentBinding
    private val viewModel: SurveyViewModel by viewModel()

    /**
     * Created once per fragment instance with an empty list; rows clicked in it are routed to
     * selectSurvey, and its list is replaced only in the READY branch below.
     */
    private var surveyAdapter = SurveyAdapter(emptyList()) { selectSurvey(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveySelectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each false emission runs initView again, so initView guards against duplicate
        // decorations, observers and subscriptions.
        viewModel.dataLoading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading == false) {
                initView()
            }
        })

    }

    fun initView(){

        binding.surveyRecycledView.layoutManager = LinearLayoutManager(context)
        binding.surveyRecycledView.adapter = surveyAdapter
        // Without this check every repeated initView would stack another divider.
        if (binding.surveyRecycledView.itemDecorationCount == 0) binding.surveyRecycledView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.tTitle.setText(R.string.survey_type_survey_label)

        // Setting LOADING before the observer attaches makes it show the progress bar at once
        // instead of a status left from an earlier load.
        viewModel.surveySendStatus.value = SurveySendStatus.NONE
        viewModel.surveyStatus.value = SurveyStatus.LOADING

        // Drops the observer from a previous initView so each status change is handled once.
        viewModel.surveyStatus.removeObservers(viewLifecycleOwner)
        viewModel.surveyStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                SurveyStatus.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tError.visibility = View.GONE
                    binding.surveyRecycledView.visibility = View.VISIBLE
                }
                SurveyStatus.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tError.visibility = View.VISIBLE
                    binding.surveyRecycledView.visibility = View.GONE

                    // errorText is a string resource id that the load callbacks set before posting
                    // ERROR.
                    viewModel.errorText?.let {
                        binding.tError.setText(it)
                    }
                }

                SurveyStatus.READY -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tError.visibility = View.GONE
                    binding.surveyRecycledView.visibility = View.VISIBLE

                    surveyAdapter.list = viewModel.listSurvey
                    surveyAdapter.notifyDataSetChanged()
                }

                else -> {}
            }
        })

        // Cancels any earlier load under this key so only one subscription writes the status.
        disposableList["loadingSurvey"]?.dispose()

        // Any error maps to the generic unknown-error message.
        disposableList["loadingSurvey"] = viewModel.loadingSurvey()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    viewModel.errorText = R.string.error_unknown
                    viewModel.surveyStatus.postValue(SurveyStatus.ERROR)
                },
                onComplete = {
                    viewModel.errorText = R.string.error_survey_no_content
                    if (viewModel.listSurvey.isEmpty()) {
                        // errorText was already set to the no-content message, so an empty result
                        // shows that text in the ERROR branch.
                        viewModel.surveyStatus.postValue(SurveyStatus.ERROR)
                    } else {
                        viewModel.surveyStatus.postValue(SurveyStatus.READY)
                    }
                }
            )

        binding.bBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        // Asks the enclosing dialog, two fragment levels up, to resize for this screen; the
        // grandparent is expected to be a BaseDialogFragment or absent.
        super.onResume()
        (parentFragment?.parentFragment as BaseDialogFragment?)?.resizeDialog()
    }

    internal fun selectSurvey(survey: Any) {
        // The cast throws if the adapter passes anything but a Survey.
        viewModel.currentSurvey = survey as Survey
        findNavController().navigate(R.id.action_surveySelectFragment_to_surveyMethodSelectFragment)
    }
}
