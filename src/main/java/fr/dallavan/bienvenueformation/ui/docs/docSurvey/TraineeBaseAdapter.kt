/*
 * Adapter for the trainee list. It holds items typed Any in a replaceable list and binds each one
 * to a SurveyItemBinding row. It sends the tapped item back through onclickItem unchanged, so the
 * caller has to cast it.
 */
package fr.dallavan.bienvenueformation.ui.docs.docSurvey

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.databinding.SurveyItemBinding
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee

class TraineeBaseAdapter(
    var list: List<Any> = emptyList(),
    var onclickItem: (Any) -> Unit,
) :
    RecyclerView.Adapter<TraineeBaseAdapter.TraineeBaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraineeBaseViewHolder {
        SurveyItemBinding.inflate(LayoutInflater.from(parent.context))
        val binding = SurveyItemBinding.inflate(LayoutInflater.from(parent.context))
        return TraineeBaseViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: TraineeBaseViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class TraineeBaseViewHolder(var binding: SurveyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {
            // The row is inflated without a parent, so it gets no layout params from the
            // RecyclerView. They are set here to make it full width and as tall as its content.
            binding.root.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Only SurveyEntriesWithTrainee items get their name shown. Any other type still gets
            // a click listener but keeps whatever text the reused row already had.
            when (item) {
                is SurveyEntriesWithTrainee -> {
                    binding.name.text = item.trainee_name
                }
            }
            binding.mainContent.setOnClickListener {
                onclickItem(item)
            }
        }
    }
}
