/*
 * Lets the user pick one of three survey actions from a list and navigates to the matching screen.
 * The fragment builds a MethodSurveyAdapter over three SurveyMethod entries, each pairing a string
 * resource with a SurveyActionType, and gives it selectSurveyType as the callback, which the
 * adapter calls with the tapped entry's type. The back button pops the navigation stack and
 * finishes the host activity when there is nothing left to pop. On each resume the fragment asks
 * the dialog fragment two levels up to resize itself.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SurveySelectActionFragmentBinding
import fr.dallavan.bienvenueformation.model.data.SurveyMethod
import fr.dallavan.bienvenueformation.model.data.SurveyMethod.SurveyActionType
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment

class SurveyActionSelectFragment : Fragment() {

    private lateinit var binding: SurveySelectActionFragmentBinding

    /**
     * The adapter is created when the fragment is constructed, before any view exists; the bound
     * reference ::selectSurveyType only runs on a tap, by which time the view and its navigation
     * controller are in place.
     */
    private var methodSurveyAdapter =
            MethodSurveyAdapter(
                    listOf(
                            SurveyMethod(
                                R.string.survey_action_type_survey,
                                SurveyActionType.SURVEY
                            ),
                            SurveyMethod(
                                R.string.survey_action_type_eval,
                                SurveyActionType.QUESTIONNAIRE
                            ),
                            SurveyMethod(
                                R.string.survey_action_type_result,
                                SurveyActionType.RESPONSE
                            )
                    ),
                    ::selectSurveyType
            )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = SurveySelectActionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tTitle.setText(R.string.survey_action_type_label)

        binding.surveyRecycledView.run {
            layoutManager = LinearLayoutManager(this@SurveyActionSelectFragment.context)
            adapter = methodSurveyAdapter
            addItemDecoration(DividerItemDecoration(this@SurveyActionSelectFragment.context, DividerItemDecoration.VERTICAL))
        }
        binding.bBack.setOnClickListener {
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }
    }

    /**
     * The parameter is Any because the adapter's callback is typed (Any) -> Unit. A value that
     * matches none of the three types leads to no navigation.
     */
    fun selectSurveyType(type: Any) {
        if (type == SurveyActionType.SURVEY) {
            findNavController().navigate(
                    R.id.action_surveyTypeSelectFragment_to_surveySelectFragment
            )
        } else if (type == SurveyActionType.QUESTIONNAIRE) {
            findNavController().navigate(
                    R.id.action_surveyTypeSelectFragment_to_questionnaireSelectFragment
            )
        } else if (type == SurveyActionType.RESPONSE) {
            findNavController().navigate(
                    R.id.action_surveyActionSelectFragment_to_surveyResponseQuestionnaireSelect
            )
        }
    }

    /**
     * The grandparent fragment is cast to a nullable BaseDialogFragment, so when there is no
     * grandparent the safe call skips the resize.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.parentFragment as BaseDialogFragment?)?.resizeDialog()
    }
}
