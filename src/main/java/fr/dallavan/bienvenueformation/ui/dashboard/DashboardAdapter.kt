/*
 * RecyclerView adapter that turns a list of ItemUiTraining into training cards. onCreateViewHolder
 * inflates a row, and onBindViewHolder passes the item at that position to ViewHolder.bind. bind
 * fills the date, hours, codes, names, attendance progress, address and a chip per trainer, and
 * wires the row click to clickListener with the day id. list and idTrainer are public vars read at
 * bind time, so replacing them only shows on screen once RecyclerView rebinds the affected rows.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ItemTrainingBinding
import fr.dallavan.bienvenueformation.model.mapper.ItemUiTraining
import java.util.Locale

class DashboardAdapter(
    var list: List<ItemUiTraining>,
    var idTrainer: Int,
    var clickListener: (Int) -> Unit
) : RecyclerView.Adapter<DashboardAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemTrainingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Chips created by the latest bind, cleared and refilled on each bind.
         */
        private val currentChild = mutableListOf<Chip>()

        fun bind(itemUiTraining: ItemUiTraining) {

            // The row is inflated without a parent, so full-width layout params are set here
            // explicitly.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.root.layoutParams = params
            // The day must be non-null here. An English locale, for example, turns the pattern
            // into text like "MON 3 MARCH".
            binding.dashDate.text =
                DateFormat.format("EEE d MMMM", itemUiTraining.day!!.startAt)
                    .toString().uppercase(Locale.getDefault())
            binding.dashHourStart.text = itemUiTraining.startHour
            binding.dashHourSpace.text = " - "
            binding.dashHourEnd.text = itemUiTraining.endHour
            // Null parts are printed as the text "null", e.g. code ABC, session S1, no section,
            // day 2 gives "ABC - S1 - null - 2 ", with a trailing space.
            binding.dashCode.text =
                ("${itemUiTraining.training?.code} - ${itemUiTraining.day?.sessionCode} - ${itemUiTraining.day?.sectionCode} - ${itemUiTraining.day?.dayNumber} ")

            binding.dashName.text = itemUiTraining.training?.title ?: ""
            binding.dashSubName.text = itemUiTraining.section?.name ?: ""
            binding.dashNbTrainee.setProgress(itemUiTraining.nbPresent, itemUiTraining.nbSub)
            binding.dashNbTraineeTotal.text =
                binding.root.context.getString(R.string.registered, itemUiTraining.nbSub)
            binding.dashAddress.text = itemUiTraining.address
            // Recycled holders still carry the previous item's chips, so they are removed before
            // this item's trainers are added.
            binding.dashTrainerChipGroup.removeAllViews()
            currentChild.clear()
            itemUiTraining.trainers.forEach {
                val chip: Chip = Chip(binding.root.context)
                chip.setChipDrawable(
                    ChipDrawable.createFromAttributes(
                        binding.root.context, null, 0, R.style.TrainerChipStyle
                    )
                )
                currentChild.add(chip)
                // Only the trainer whose id equals idTrainer gets the primary color. Every other
                // trainer is shown in gray.
                if (it.id == idTrainer) {
                    chip.setChipBackgroundColorResource(R.color.colorPrimary)
                } else {
                    chip.setChipBackgroundColorResource(android.R.color.darker_gray)
                }
                chip.chipIcon = binding.root.context.getDrawable(R.drawable.ic_person)

                // The chip text is formatted from the first letter of the first name plus the last
                // name. An empty first name contributes an empty string.
                chip.text = binding.root.context.getString(
                    R.string.format_point_between,
                    it.firstname.take(1), it.lastname
                )
                chip.setTextAppearanceResource(R.style.TrainerChipTextStyle)

                binding.dashTrainerChipGroup.addView(chip)
            }
            // The listener is replaced on every bind so a recycled row reports its current item. A
            // click does nothing when the day is null.
            binding.root.setOnClickListener {
                itemUiTraining.day?.let { day ->
                    val idSession = day.id
                    clickListener(itemUiTraining.day!!.id)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated without the parent, which is why bind sets its layout params.
        val binding: ItemTrainingBinding = ItemTrainingBinding.inflate(
            layoutInflater
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemDashboard = list[position]
        holder.bind(itemDashboard)
    }

}
