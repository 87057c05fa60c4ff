/*
 * Shows a mixed list of items as full-width rows in a RecyclerView, each row displaying the item's
 * name and, for pair items, a type label. The adapter reads the shared list for both the count and
 * each bound position. Each row's click hands the original item back to the caller's callback.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SurveyItemBinding
import fr.dallavan.bienvenueformation.model.data.Questionnaire
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee
import timber.log.Timber

/**
 * The list may hold Survey, Questionnaire, Pair or SurveyEntriesWithTrainee items; any other type
 * gets no name set in bind but still gets a click listener.
 */
class SurveyAdapter(var list: List<Any> = listOf(),
                    var onclickItem: (Any) -> Unit) :
    RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyAdapter.SurveyViewHolder {
        val from = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the root has no row layout params until bind sets them.
        val binding = SurveyItemBinding.inflate(from)

        return SurveyViewHolder(binding)
    }

    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    inner class SurveyViewHolder(var binding: SurveyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: Any) {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Set on every bind so each row fills the width and wraps its height.
            binding.root.layoutParams = layoutParams
            if (item is Survey) {

                binding.name.text = item.name
            }
            else if (item is Questionnaire) {
                binding.name.text = item.name

            }
            else if (item is Pair<*, *>) {
                // item.second holds the (name, type) pair of the survey
                binding.name.text = (item.second as Pair<*, *>).first as CharSequence?
                binding.tType.visibility = View.VISIBLE
                Timber.tag("debug").i("compare ${(item.second as Pair<*, *>).second} ${"evaluation"}  ${(item.second as Pair<*, *>).second == "evaluation"}")
                // For example, an item whose second is ("Quiz", "evaluation") shows "Quiz" with
                // the evaluation label; any other type string gets the survey label.
                if ((item.second as Pair<*, *>).second == "evaluation") {
                    binding.tType.setText(R.string.survey_type_eval_label)
                }
                else {
                    binding.tType.setText(R.string.survey_type_survey_label)
                }

            }
            else if (item is SurveyEntriesWithTrainee) {
                // A null survey_name shows as empty text.
                binding.name.text = item.survey_name ?: ""
            }
            // The listener sits on mainContent, not the root.
            binding.mainContent.setOnClickListener {
                onclickItem(item)
            }
        }

    }
}
