/*
 * Turns a mutable list of trainee attendance records into RecyclerView pages, each showing the
 * trainee's last and first name with a confirm button and a sign button. While binding, each
 * page's width is worked out from currentMaxWidth and the list size. Both buttons report back
 * through clickListener with a true or false flag, the record and the holder's position. Callers
 * that change attendances or currentMaxWidth must notify the adapter before pages rebind.
 */
package fr.dallavan.bienvenueformation.ui.absentDialogTrainer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.AbsentPagerItemBinding
import fr.dallavan.bienvenueformation.model.data.TraineeAttendanceAndTrainee

class AbsentAdapter(
    var attendances: MutableList<TraineeAttendanceAndTrainee>,
    var currentMaxWidth: Int,
    val clickListener: (isConfirmed: Boolean, traineeAttendanceAndTrainee: TraineeAttendanceAndTrainee, currentAdapterPosition: Int) -> Unit
) : RecyclerView.Adapter<AbsentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With no parent passed to inflate, the root starts without layout params, so bind must
        // set them.
        return ViewHolder(AbsentPagerItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int = attendances.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(attendances[position])
    }

    inner class ViewHolder(private val binding: AbsentPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(traineeAttendanceWithName: TraineeAttendanceAndTrainee) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // With several pages, shrink each one so the next page peeks in
            if (attendances.size > 1) {
                // A width of 1000 px gives 800 px pages, while a single page keeps wrap_content.
                layoutParams.width = (currentMaxWidth * 0.80).toInt()
            }

            binding.root.layoutParams = layoutParams

            binding.absentName.text = binding.root.context.getString(
                R.string.format_space_between,
                traineeAttendanceWithName.lastname,
                traineeAttendanceWithName.firstname
            )

            binding.absentConfirm.isActivated = true
            binding.absentConfirm.setOnClickListener {
                // The position is read at click time, so it reflects moves made since binding.
                clickListener(true, traineeAttendanceWithName, absoluteAdapterPosition)
            }
            binding.absentSign.setOnClickListener {
                clickListener(false, traineeAttendanceWithName, absoluteAdapterPosition)
            }
        }
    }
}
