/*
 * Shows one row per absence with its section dates, title, reference, justification status and an
 * optional deadline badge, and passes the tapped item to onClickEvent. The adapter reads list
 * directly in getItemCount and onBindViewHolder, so whoever replaces it must tell the adapter to
 * refresh. Rows are inflated without a parent, so bind sets their layout params itself.
 */
package fr.dallavan.bienvenueformation.ui.traineeManageAbs

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ItemTraineeAbsBinding
import fr.dallavan.bienvenueformation.model.enums.JustificationStatusTools
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAbsUI

class TraineeManageAbsAdapter(
    var list: List<TraineeAbsUI>,
    var onClickEvent: ((TraineeAbsUI) -> Unit)
    ) :
    RecyclerView.Adapter<TraineeManageAbsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemTraineeAbsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(ta: TraineeAbsUI) {

            // Because the row was inflated without a parent, these params make it fill the width
            // and wrap its height.
            binding.root.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            binding.textDateStart.text = ta.sectionStartDateString ?: "NO DATA SECTION"
            binding.textDateEnd.text = ta.sectionEndDateString ?: "NO DATA SECTION"
            // A handled absence shows the empty string resource. Otherwise the stored status is
            // mapped through JustificationStatusTools, and a missing status is passed as "".
            binding.statusText.setText(
                if(ta.traineeAbs?.handled == true) R.string.empty else JustificationStatusTools.backValueToEnum(
                    ta.traineeAbs?.selfJustificationStatus ?: ""
                ).translate
            )
            binding.tCode.text = binding.root.context.getString(R.string.ref_data, ta.reference)
            binding.textName.text = ta.sectionTitle
            binding.root.setOnClickListener { onClickEvent(ta) }

            // The deadline badge is hidden when the color or the deadline is missing, or when the
            // absence is handled. Rows are recycled, so each branch sets the visibility
            // explicitly.
            if (ta.selfJustificationUntilColor == null || ta.selfJustificationUntil == null || ta.traineeAbs?.handled == true) {
                binding.cTime.visibility = View.GONE
            } else {
                binding.cTime.visibility = View.VISIBLE
                // The clock icon is tinted with the item's color resource, resolved against the
                // row's context.
                ImageViewCompat.setImageTintList(
                    binding.iTime,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            ta.selfJustificationUntilColor ?: R.color.green
                        )
                    )
                )

                if (ta.selfJustificationUntil != null) {
                    // The deadline value is inserted into the deadline string resource.
                    binding.tTime.text =
                        binding.root.context.getString(R.string.deadline, ta.selfJustificationUntil)
                    binding.tTime.visibility = View.VISIBLE
                } else {
                    binding.tTime.visibility = View.INVISIBLE
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // No parent is passed here, which is why bind has to set the width and height.
        val binding =
            ItemTraineeAbsBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
