/*
 * Shows a list of survey choices in a RecyclerView, with one inflated row per item. When a row
 * holding a SurveyMethod is tapped, the adapter passes that method's type, not the item itself, to
 * the callback given at construction. Items of any other type get layout params only, with no text
 * and no click handler.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.databinding.SurveyItemBinding
import fr.dallavan.bienvenueformation.model.data.SurveyMethod

class MethodSurveyAdapter(
        var items: List<Any>,
        val onCLick: (Any) -> (Unit)
) : RecyclerView.Adapter<MethodSurveyAdapter.SurveyMethodHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyMethodHolder {
        val binding = SurveyItemBinding.inflate(LayoutInflater.from(parent.context))
        return SurveyMethodHolder(binding)
    }

    override fun onBindViewHolder(holder: SurveyMethodHolder, position: Int) {
        val method = items[position]
        holder.bind(method)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SurveyMethodHolder(var binding: SurveyItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Any) {
            val params =
                    LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            // The row was inflated without a parent, so it has no layout params of its own;
            // MATCH_PARENT width makes each row span the whole list, and WRAP_CONTENT keeps its
            // height to its content.
            binding.root.layoutParams = params
            if (item is SurveyMethod) {
                binding.name.setText(item.idText)
                binding.mainContent.setOnClickListener {
                    onCLick(item.type)
                }
            }
        }
    }
}
