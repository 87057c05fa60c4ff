/*
 * A RecyclerView adapter that shows one row per SectionUi with start and end times, a status
 * badge, the training and section names, and a reference code. Tapping a row passes that row's
 * SectionUi to onClickEvent. list is a public var, and nothing in this class calls a notify method
 * when it is replaced, so a refresh has to come from outside.
 */
package fr.dallavan.bienvenueformation.ui.traineeAttendances

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.TraineeAttendanceItemBinding
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde

import timber.log.Timber

class VerticalSectionAdapter( var list: List<SectionUi> = listOf(), var onClickEvent: (SectionUi)->Unit ) :
    RecyclerView.Adapter<VerticalSectionAdapter.ViewHolder>() {

    /**
     * Declared inner so that bind can reach the adapter's onClickEvent.
     */
    inner class ViewHolder(private val binding: TraineeAttendanceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sectionUi: SectionUi) {
            // The row is inflated without a parent, so it has no RecyclerView layout params;
            // full-width params are set on every bind.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.root.layoutParams = layoutParams

            binding.textDateStart.text = sectionUi.startAt?.toStringWitchSeconde()
            binding.textDateEnd.text = sectionUi.endAt?.toStringWitchSeconde()

            // Holders are recycled. An unknown status clears the status text and logs, so the
            // previous row's enabled/activated state stays on screen.
            when(sectionUi.status){
                // Ongoing means enabled and not activated. Scheduled means enabled and activated.
                // The four terminal statuses below are disabled and not activated.
                SectionStatusEnum.STATUS_ONGOING.value -> {
                    binding.statusLayout.setActivated(false)
                    binding.statusText.setActivated(false)
                    binding.statusLayout.setEnabled(true)
                    binding.statusText.setEnabled(true)
                    binding.statusText.setText(R.string.ongoing)
                }
                SectionStatusEnum.STATUS_SCHEDULED.value -> {
                    binding.statusLayout.setActivated(true)
                    binding.statusText.setActivated(true)
                    binding.statusLayout.setEnabled(true)
                    binding.statusText.setEnabled(true)
                    binding.statusText.setText(R.string.scheduled)
                }
                // Canceled, problem and archived sections all show the same closed label as closed
                // ones.
                SectionStatusEnum.STATUS_CANCELED.value,
                SectionStatusEnum.STATUS_CLOSED.value             ,
                SectionStatusEnum.STATUS_PROBLEM.value            ,
                SectionStatusEnum.STATUS_ARCHIVED.value -> {
                    binding.statusLayout.setActivated(false)
                    binding.statusText.setActivated(false)
                    binding.statusLayout.setEnabled(false)
                    binding.statusText.setEnabled(false)
                    binding.statusText.setText(R.string.closed)
                }
                else -> {
                    Timber.e("unknown status ${sectionUi.status}")
                    binding.statusText.text = ""
                }
            }

            binding.textName.text = sectionUi.trainingName
            binding.textSubName.text = sectionUi.sectionName ?: ""
            // The ref string is followed by the training, session and section codes, joined by " -
            // ". A null code would appear as the text null.
            binding.tCode.text = binding.root.context.getString(R.string.ref) + " " +
                    sectionUi.trainingCode + " - " +
                    sectionUi.sessionCode + " - " +
                    sectionUi.sectionCode
            // The listener is set again on each bind, so a recycled row reports its current item
            // rather than an earlier one.
            binding.root.setOnClickListener {
                onClickEvent(sectionUi)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with no parent is why bind has to set the layout params itself.
        val binding = TraineeAttendanceItemBinding.inflate(inflater)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sectionUi = list[position]
        holder.bind(sectionUi)
    }

    override fun getItemCount() = list.size

}
