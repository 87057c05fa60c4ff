/*
 * Shows trainees as selectable rows, each with a name, a registration code and a checkbox. Every
 * click on a row, its content area or its checkbox sends the trainee's remote id and position to
 * onClick. The adapter never changes listSelectedTrainee itself, so the caller must update that
 * list and rebind the row for the checkbox to reflect the change.
 */
package fr.dallavan.bienvenueformation.ui.day.collectiveLink

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SelectRemoteSignatureListItemBinding
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances

class SelectTraineeAdapter(
    var listTrainee: List<TraineeWithAttendances>,
    var listSelectedTrainee: List<Int>,
    var onClick: (Int?, Int) -> Unit = { _, _ -> }
): RecyclerView.Adapter<SelectTraineeAdapter.TraineeViewHolder>() {

    // Read only when a row is bound, so after changing it the rows must be rebound to show the new
    // codes.
    var sequence = 0

    inner class TraineeViewHolder(
        var binding: SelectRemoteSignatureListItemBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(trainee: TraineeWithAttendances, position: Int) {
            binding.emargerName.text = binding.root.context.getString(
                R.string.format_space_between, trainee.lastname, trainee.firstname)
            // Registration code of the attendance matching the adapter's current sequence
            binding.emargerEmail.text = binding.root.context.getString(
                R.string.code_registartion,
                trainee.attendances.firstOrNull { it.sequence == sequence }?.registration
                    ?: ""
            )
            binding.root.setOnClickListener { onClick(trainee.remoteId, position) }
            binding.contentMail.setOnClickListener { onClick(trainee.remoteId, position) }
            // The checked state is recomputed from the selection list on each bind, which
            // overrides any toggle left on a recycled view.
            binding.mailCheck.isChecked = listSelectedTrainee.contains(trainee.remoteId)
            binding.mailCheck.setOnClickListener { onClick(trainee.remoteId, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraineeViewHolder {
        val binding = SelectRemoteSignatureListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TraineeViewHolder(binding)
    }

    override fun getItemCount(): Int = listTrainee.size

    override fun onBindViewHolder(holder: TraineeViewHolder, position: Int) {
        // The position is passed along so the click callback can refresh just that row.
        holder.bind(listTrainee[position], position)
    }
}
