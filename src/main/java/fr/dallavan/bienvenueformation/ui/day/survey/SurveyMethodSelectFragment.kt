/*
 * Lets the user choose how a survey is sent. Email is always offered, and a collective option is
 * added when the current survey allows it. The list is filled each time the survey view model
 * reports that loading is false. Choosing email opens the survey list. Choosing collective asks
 * the survey view model for a link, gives it to the link-and-share view model and opens the link
 * screen.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SurveySelectActionFragmentBinding
import fr.dallavan.bienvenueformation.model.data.SurveyMethod
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.linkShare.ShowLinkAndShareViewModel
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyMethodSelectFragment : BaseFragment() {

    private lateinit var binding: SurveySelectActionFragmentBinding
    private val viewModel: SurveyViewModel by viewModel()
    private val sowLinkAndShareViewModel: ShowLinkAndShareViewModel by viewModel()

    /**
     * The adapter starts with an empty list and gets its items in initView; each tap passes the
     * chosen method's type to selectSurveyMethod.
     */
    private var methodSurveyAdapter: MethodSurveyAdapter =
        MethodSurveyAdapter(emptyList(), this::selectSurveyMethod)

    /**
     * Email always comes first. Collective is added only when currentSurvey is non-null and
     * allowCollective is true, so a null survey shows email alone.
     */
    private fun listOfAvailableAction(): List<SurveyMethod> {
        val list = arrayListOf(
            SurveyMethod(R.string.survey_method_email, SurveyMethod.SurveyMethodType.EMAIL)
        )
        if (viewModel.currentSurvey?.allowCollective == true) {
            list.add(SurveyMethod(R.string.survey_method_collective, SurveyMethod.SurveyMethodType.COLLECTIVE))
        }
        return list
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveySelectActionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each false emission rebuilds the list and resets the send status, so a later reload
        // shows the options again.
        viewModel.dataLoading.observe(viewLifecycleOwner) {
            if (it == false) {
                initView()
            }
        }
    }

    fun initView() {
        with(binding) {
            surveyRecycledView.layoutManager = LinearLayoutManager(context)
            methodSurveyAdapter.items = listOfAvailableAction()
            surveyRecycledView.adapter = methodSurveyAdapter
            viewModel.surveySendStatus.value = SurveyViewModel.SurveySendStatus.NONE
            bBack.setOnClickListener { findNavController().popBackStack() }
        }
    }

    /**
     * The type is Any, so any value other than the two method constants does nothing.
     */
    internal fun selectSurveyMethod(type: Any) {
        when (type) {
            SurveyMethod.SurveyMethodType.COLLECTIVE -> callCollectiveLink()
            SurveyMethod.SurveyMethodType.EMAIL -> findNavController().navigate(R.id.action_surveyMethodSelectFragment_to_surveyListFragment)
        }
    }

    /**
     * Any earlier request under the same key is disposed first, so repeated taps keep only the
     * latest subscription. Results are handled on the main thread because they show an error
     * dialog or navigate.
     */
    private fun callCollectiveLink() {
        disposableList["callCollectiveLink"]?.dispose()
        disposableList["callCollectiveLink"] = viewModel.callCollectiveLink()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    DialogTools.showDialogError(context, error)
                },

                onSuccess = {
                    sowLinkAndShareViewModel.collectifUrl = it
                    sowLinkAndShareViewModel.status.postValue(ShowLinkAndShareViewModel.StatusLinkAndShare.LOADING)
                    findNavController().navigate(R.id.action_surveyMethodSelectFragment_to_link)
                }
            )
    }
}
