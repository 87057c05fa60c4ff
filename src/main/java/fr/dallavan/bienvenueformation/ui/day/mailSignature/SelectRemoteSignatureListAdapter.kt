/*
 * Lists trainee attendances so the user can pick who gets a remote signature request by email. The
 * caller feeds rows through update and owns the selection as the isChecked list of attendance ids,
 * which the adapter only reads to tick each row's checkbox. A click on the row or on its checkbox
 * reports the trainee and the wanted new state through onItemClick. The adapter never edits
 * isChecked itself, so the caller must assign a new list and rebind before the ticks change.
 */
package fr.dallavan.bienvenueformation.ui.day.mailSignature

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.SelectRemoteSignatureListItemBinding
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName

class SelectRemoteSignatureListAdapter(
    private val onItemClick: (TraineeAttendanceWithName, Boolean) -> Unit,
    var isChecked: List<Int>)
    : RecyclerView.Adapter<SelectRemoteSignatureListAdapter.ViewHolder>() {

    private var list: List<TraineeAttendanceWithName> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so bind sets full width layout params on the root itself.
        val binding = SelectRemoteSignatureListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    fun update(list: List<TraineeAttendanceWithName>) {
        this.list = list
        // Rebinds every row, which is also how the checkboxes pick up a replaced isChecked list.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: SelectRemoteSignatureListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(traineeAttendence: TraineeAttendanceWithName) {
            val eltParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            binding.root.layoutParams = eltParams
            binding.emargerName.text = binding.root.context.getString(R.string.format_space_between, traineeAttendence.lastname, traineeAttendence.firstname)
            if(traineeAttendence.email.isNotEmpty()) {
                binding.emargerEmail.text = traineeAttendence.email
                binding.emargerEmail.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.darker_gray))
            } else {
                binding.emargerEmail.text = binding.root.context.getString(R.string.error_mail_not_existe)
                binding.emargerEmail.setTextColor(Color.RED)
            }
            binding.mailCheck.isChecked = isChecked.contains(traineeAttendence.id)

            binding.root.setOnClickListener {
                // Passes the current selection, which onEmailCheck inverts, so a trainee who is
                // already selected is reported with false.
                onEmailCheck(traineeAttendence, isChecked.contains(traineeAttendence.id))
            }
            binding.mailCheck.setOnClickListener {
                onEmailCheck(traineeAttendence, isChecked.contains(traineeAttendence.id))
            }
        }

        /**
         * A trainee with an empty email can never be selected: onItemClick is skipped and the
         * checkbox is forced back to unticked.
         */
        private fun onEmailCheck(traineeAttendence: TraineeAttendanceWithName, isChecked: Boolean) {
            if (traineeAttendence.email.isNotEmpty()) {
                onItemClick.invoke(traineeAttendence, !isChecked)
            } else {
                binding.mailCheck.isChecked = false
            }
        }
    }
}
