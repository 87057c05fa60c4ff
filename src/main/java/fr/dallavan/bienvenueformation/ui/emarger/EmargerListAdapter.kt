/*
 * Turns a list of attendance records into RecyclerView rows, each showing a name formatted from
 * lastname and firstname plus an icon. update replaces the whole list and redraws every row, and
 * onBindViewHolder passes each item with its position to ViewHolder.bind. bind reads the name and
 * a yes/no flag based on the item's runtime type, and marks the label and icon activated when the
 * flag is true. A tap marks the row selected and forwards the item and position to the listener.
 */
package fr.dallavan.bienvenueformation.ui.emarger

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.EmargerListItemBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWitchTrainee
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName
import fr.dallavan.bienvenueformation.model.pojo.TrainerAttendanceWithName

/**
 * Adapter for emarger list use in RecyclerView.
 *
 * In this adapter, it's emagerList attribute which must contains content that you want
 * to display. Each item of your emargerList must be a TraineeAttendanceWithName,
 * a TrainerAttendanceWithName or a TraineeAttendanceWitchTrainee.
 *
 * **CAUTION Any other item type throws an IllegalArgumentException when bound.**
 *
 */

class EmargerListAdapter(private val clickListener: OnItemClickListener) :
    RecyclerView.Adapter<EmargerListAdapter.ViewHolder>() {

    /**
     * Assigning this directly does not notify the RecyclerView, so callers should go through
     * update.
     */
    var emargerList: List<Any> = emptyList()

    fun update(emargerList: List<Any>) {
        this.emargerList = emargerList
        // Triggers a full refresh with no item diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binder: EmargerListItemBinding) :
        RecyclerView.ViewHolder(binder.root) {
        private val tvName: TextView = binder.emargerName
        private val icon: ImageView = binder.icon

        fun bind(e: Any, position: Int, clickListener: OnItemClickListener) {
            // For trainee and trainer records, the flag is true when status equals the
            // ATTENDANCE_PRESENT value. For TraineeAttendanceWitchTrainee, it is
            // questionnaireIsSend.
            val condition: Boolean = when (e) {
                is TraineeAttendanceWithName -> {
                    tvName.text =
                        binder.root.context.getString(
                            R.string.format_space_between,
                            e.lastname,
                            e.firstname
                        )
                    e.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value
                }
                is TrainerAttendanceWithName -> {
                    tvName.text =
                        binder.root.context.getString(
                            R.string.format_space_between,
                            e.lastname,
                            e.firstname
                        )
                    e.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value
                }
                is TraineeAttendanceWitchTrainee -> {
                    val trainee = e
                    tvName.text =
                        binder.root.context.getString(
                            R.string.format_space_between,
                            trainee.traineeLastname,
                            trainee.traineeFirstname
                        )
                    // A null questionnaireIsSend counts as false.
                    trainee.questionnaireIsSend ?: false
                }
                else -> throw IllegalArgumentException("Unsupported type")
            }

            // Both branches set the state explicitly because a recycled holder keeps the activated
            // state of the item it showed before.
            if (condition) {
                tvName.isActivated = true
                icon.isActivated = true
            } else {
                tvName.isActivated = false
                icon.isActivated = false
            }

            // Selection is cleared on every bind, so a tapped highlight does not carry over to
            // another item. It is also lost whenever the row is rebound, for example after update.
            binder.root.isSelected = false
            tvName.isSelected = false
            icon.isSelected = false

            binder.root.setOnClickListener {
                binder.root.isSelected = true
                tvName.isSelected = true
                icon.isSelected = true
                // The position passed here is the one captured when the row was last bound.
                clickListener.onItemClick(e, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding =
            EmargerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return emargerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = emargerList[position]
        holder.bind(item, position, clickListener)
    }

    interface OnItemClickListener {
        /**
         * item is declared nullable, but bind always passes the bound, non-null item.
         */
        fun onItemClick(item: Any?, pos: Int)
    }

}
