/*
 * Binds one participant row of the tablet day list, which has separate morning and afternoon
 * columns. participantBind sets the name and resets row state, then fills each half-day column
 * through globalBind or hides it when the section has no slot for it. binTrainerByTarget and
 * binTraineeByTarget fill the signature images when asSignature is set and connect the options
 * menu to the listener for that kind of participant. All three methods read the inherited section,
 * day and asSignature state, and each one resets the root layout params.
 */
package fr.dallavan.bienvenueformation.ui.day.participantItemUI

import android.view.View
import android.widget.LinearLayout
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerItemTabBinding
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances

/** Participant row bound to the tablet item layout, with morning and afternoon columns. */
class ParticipantViewHolderTab(
    private val binding: ParticipantRecyclerItemTabBinding,
    private val clickTraineeListener: ((View, TraineeWithAttendances) -> Unit),
    private val clickTrainerListener: ((View, TrainerWithAttendances) -> Unit)
) : ParticipantViewHolder(binding.root) {

    /**
     * Trainer rows get signatures and a menu only: they have no establishment, long press, meal or
     * mail status handling.
     */
    override fun binTrainerByTarget(
        morningAttendance: TrainerAttendance?,
        afternoonAttendance: TrainerAttendance?,
        trainerWithAttendances: TrainerWithAttendances
    ) {
        // Recycled rows get fresh params so they fill the list width and wrap their content
        // height; the two other bind methods repeat this.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A null half-day attendance passes null for both the byte array and the url, so
        // bindSignatureImage decides how an absent signature looks.
        if (asSignature) {
            bindSignatureImage(
                morningAttendance?.signByteArray,
                morningAttendance?.signatureUrl,
                binding.iSignatureMorning,
                binding.tSignatureMorning
            )
            bindSignatureImage(
                afternoonAttendance?.signByteArray,
                afternoonAttendance?.signatureUrl,
                binding.iSignatureAfternoon,
                binding.tSignatureAfternoon
            )
        }
        // In a closed section the menu is hidden and both click listeners become empty lambdas, so
        // a recycled view keeps no handler from an open row.
        if (section?.status == SectionStatusEnum.STATUS_CLOSED.value) {
            binding.menuOptions.visibility = View.INVISIBLE
            binding.menuOptions.setOnClickListener { }
            binding.root.setOnClickListener { }
        } else {
            // The open-section branch does not touch menu visibility, which participantBind sets
            // back to VISIBLE.
            binding.menuOptions.setOnClickListener {
                clickTrainerListener.invoke(it, trainerWithAttendances)
            }
        }
    }

    override fun binTraineeByTarget(
        morningAttendance: TraineeAttendance?,
        afternoonAttendance: TraineeAttendance?,
        traineeWithAttendances: TraineeWithAttendances
    ) {
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // GONE rather than INVISIBLE, so an empty establishment takes no space in the row.
        if (traineeWithAttendances.establishment.isEmpty()) {
            binding.participantEstablishment.visibility = View.GONE
        } else {
            binding.participantEstablishment.text = traineeWithAttendances.establishment
            binding.participantEstablishment.visibility = View.VISIBLE
        }

        if (asSignature) {
            bindSignatureImage(
                morningAttendance?.signByteArray,
                morningAttendance?.signatureUrl,
                binding.iSignatureMorning,
                binding.tSignatureMorning
            )
            bindSignatureImage(
                afternoonAttendance?.signByteArray,
                afternoonAttendance?.signatureUrl,
                binding.iSignatureAfternoon,
                binding.tSignatureAfternoon
            )
        }

        // The menu button and a long press on the row both call the same trainee listener.
        binding.menuOptions.setOnClickListener {
            clickTraineeListener.invoke(it, traineeWithAttendances)
        }
        binding.root.setOnLongClickListener {
            clickTraineeListener.invoke(it, traineeWithAttendances)
            // Returning true consumes the long press, so no ordinary click follows it.
            return@setOnLongClickListener true
        }

        // The meal flag is read from the morning attendance only, and this branch only shows the
        // icon; participantBind is where it is set to INVISIBLE.
        if (morningAttendance?.mealIncluded == true) {
            binding.mealIncluded.visibility = View.VISIBLE
        }

        // Mail status for the remote signature is bound per half day using that attendance's
        // remoteId; with no attendance the whole status layout is hidden.
        if (morningAttendance != null) {
            bindRemoteSignatureFromAttendance(
                traineeWithAttendances,
                morningAttendance.remoteId,
                binding.mailIconMorning,
                binding.mailStatutMorning,
                binding.mailStatutLayoutMorning
            )
        } else {
            binding.mailStatutLayoutMorning.visibility = View.GONE
        }

        if (afternoonAttendance != null) {
            bindRemoteSignatureFromAttendance(
                traineeWithAttendances,
                afternoonAttendance.remoteId,
                binding.mailIconAfternoon,
                binding.mailStatutAfternoon,
                binding.mailStatutLayoutAfternoon
            )
        } else {
            binding.mailStatutLayoutAfternoon.visibility = View.GONE
        }
    }

    override fun participantBind(
        fullName: String,
        morningStatus: String?,
        morningStatusSignature: String?,
        afternoonStatus: String?,
        afternoonStatusSignature: String?
    ) {
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Full alpha and a visible menu undo any dimmed or locked state a recycled view may still
        // carry before globalBind applies the statuses.
        binding.participantName.text = fullName
        binding.participantName.alpha = 1f
        binding.participantImage.alpha = 1f
        binding.menuOptions.visibility = View.VISIBLE
        binding.actionProgress.visibility = View.GONE
        binding.mealIncluded.visibility = View.INVISIBLE

        // Sequence 0 is taken as the morning slot and 1 as the afternoon slot of the current day
        // number; a null section makes the safe call yield null.
        val slotMorning = section?.getSlotBySequence(day?.dayNumber, 0)
        val slotAfternoon = section?.getSlotBySequence(day?.dayNumber, 1)

        // globalBind gets the half day's attendance and signature statuses with that column's
        // views plus the shared image and name, which it may restyle.
        if (slotMorning != null) {
            globalBind(
                morningStatus,
                morningStatusSignature,
                binding.morningAttendance,
                binding.morningAttendanceText,
                binding.iSignatureMorning,
                binding.gMorningElement,
                binding.participantImage,
                binding.participantName
            )
        } else {
            // Without a slot the whole morning group is hidden, so a half-day session shows a
            // single column.
            binding.gMorningElement.visibility = View.GONE
        }

        if (slotAfternoon != null) {
            globalBind(
                afternoonStatus,
                afternoonStatusSignature,
                binding.afternoonAttendance,
                binding.afternoonAttendanceText,
                binding.iSignatureAfternoon,
                binding.gAfternoonElement,
                binding.participantImage,
                binding.participantName
            )
        } else {
            // The afternoon group is hidden in the same way when the day has no afternoon slot.
            binding.gAfternoonElement.visibility = View.GONE
        }
    }
}
