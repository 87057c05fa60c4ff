/*
 * Phone section header: both binds store the section and day in the base class fields, set the
 * participant count text and force a full width row.
 */
package fr.dallavan.bienvenueformation.ui.day.participantItemUI

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerSectionHeaderPhoneBinding
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.ui.day.ParticipantsAdapter

class HeaderViewHolderPhone(
    var binding: ParticipantRecyclerSectionHeaderPhoneBinding,
    private val clickCollective: (() -> Unit)?): HeaderViewHolder(binding.root) {

    override fun bindTrainer(
        header: ParticipantsAdapter.HeaderTrainer,
        section: Section,
        day: Day,
        nbParticipantText: String
    ) {
        this.section = section
        this.day = day

        binding.dayNbParticipants.text = nbParticipantText

        // Replaces any layout params on the root so the header always spans the list width.
        val eltParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        binding.root.layoutParams = eltParams
    }

    override fun bindTrainee(
        header: ParticipantsAdapter.HeaderTrainee,
        section: Section,
        day: Day,
        nbParticipantText: String
    ) {
        this.section = section
        this.day = day
        // The collective send button is made visible and wired only when asSignature is set, and a
        // null clickCollective makes the tap do nothing.
        if(asSignature) {
            binding.bSendCollective.visibility = View.VISIBLE
            binding.bSendCollective.setOnClickListener {
                clickCollective?.invoke()
            }
        }
        binding.dayNbParticipants.text = nbParticipantText

        val eltParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        binding.root.layoutParams = eltParams
    }
}
