/*
 * Shows one row per distinct survey found in the view model's loaded entries. On a tap it stores
 * that survey's id and moves on to trainee selection. It relies on
 * DocSurveyViewModel.currentSurveyEntriesList having been filled beforehand. Rows are built once
 * in onViewCreated and handed to SurveyAdapter, which calls selectSurvey with the tapped row.
 */
package fr.dallavan.bienvenueformation.ui.docs.docSurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SurveySelectFragmentBinding
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.survey.SurveyAdapter
import org.koin.android.ext.android.inject
import timber.log.Timber
import kotlin.Pair

class SelectSurveyFragment : BaseFragment() {

    private lateinit var binding: SurveySelectFragmentBinding
    private val viewModel: DocSurveyViewModel by inject()
    /**
     * Starts empty; its list is replaced once the rows are built in onViewCreated.
     */
    private var surveyAdapter = SurveyAdapter(listOf(), this::selectSurvey)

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
        binding.surveyRecycledView.layoutManager = LinearLayoutManager(context)
        binding.surveyRecycledView.adapter = surveyAdapter
        binding.surveyRecycledView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        binding.tTitle.setText(R.string.select_survey_questionnary_title)

        // One entry per survey: (id, (name, type))
        val data: MutableList<Pair<Int, Pair<String, String?>>> = mutableListOf()
        // groupBy keeps first-appearance order, so entries with survey ids 3, 3, 5 give two rows,
        // for 3 then 5, each taken from the first entry of its group. A null name shows as an
        // empty string.
        for ((_, surveyList) in viewModel.currentSurveyEntriesList.groupBy { it.survey_id}) {
            val surveyElmt = surveyList.first()
            if (!data.contains(Pair(surveyElmt.survey_id, Pair(surveyElmt.survey_name ?: "", surveyElmt.survey_type)))) {
                data.add(Pair(surveyElmt.survey_id, Pair(surveyElmt.survey_name ?: "", surveyElmt.survey_type)))
                Timber.tag("debug").i("type : %s", surveyElmt.survey_type)
            }
        }

        binding.bBack.setOnClickListener {
            findNavController().popBackStack()
        }
        surveyAdapter.list = data
    }

    private fun selectSurvey(item: Any) {
        // The adapter passes rows as Any. They are the pairs built above, so the first component
        // is the survey id.
        item as Pair<Int, Pair<String, String>>
        viewModel.currentSurveyIdSelect = item.first
        findNavController().navigate(R.id.action_selectSurveyFragment_to_selectTraineeFragment)
    }
}
