/*
 * Tablet section header: each bind fills in the morning and afternoon hour ranges and the
 * participant count. globalBind then sets a full width row and hides the morning or afternoon
 * group when the section has no slot for that sequence on the day. globalBind reads the inherited
 * section and day fields rather than the bind parameters.
 */
package fr.dallavan.bienvenueformation.ui.day.participantItemUI

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerSectionHeaderTabBinding
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.ui.day.ParticipantsAdapter

class HeaderViewHolderTab(
    var binding: ParticipantRecyclerSectionHeaderTabBinding,
    private val clickCollective: (() -> Unit)?): HeaderViewHolder(binding.root) {
    override fun bindTrainer(
        header: ParticipantsAdapter.HeaderTrainer,
        section: Section,
        day: Day,
        nbParticipantText: String
    ) {
        binding.participantMorningHour.text = header.rangeMorning
        binding.participantAfternoonHour.text = header.rangeAfternoon
        binding.dayNbParticipants.text = nbParticipantText
        globalBind()
    }

    override fun bindTrainee(
        header: ParticipantsAdapter.HeaderTrainee,
        section: Section,
        day: Day,
        nbParticipantText: String
    ) {
        // Trainee header ranges may be null, and a null range leaves the current text as it is
        // rather than clearing it.
        if(header.rangeMorning != null) {
            binding.participantMorningHour.text = header.rangeMorning
        }

        if(header.rangeAfternoon != null) {
            binding.participantAfternoonHour.text = header.rangeAfternoon
        }

        binding.dayNbParticipants.text = nbParticipantText
        globalBind()
    }

    private fun globalBind() {
        val eltParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        binding.root.layoutParams = eltParams

        // Sequence 0 is the morning slot, 1 the afternoon slot
        val noMorning = section?.getSlotBySequence(day?.dayNumber, 0) == null
        val noAfternoon = section?.getSlotBySequence(day?.dayNumber, 1) == null

        // For example, a section with an afternoon slot but nothing at sequence 0 on that day
        // shows only gAfternoonElement.
        if (noMorning)
            binding.gMorningElement.visibility = View.GONE
        else
            binding.gMorningElement.visibility = View.VISIBLE
        if (noAfternoon)
            binding.gAfternoonElement.visibility = View.GONE
        else
            binding.gAfternoonElement.visibility = View.VISIBLE
    }
}
