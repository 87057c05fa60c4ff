/*
 * Shows a day's participants in a RecyclerView as one mixed list that holds trainer and trainee
 * header rows alongside trainer and trainee entries. The item's class picks the view type. The
 * view type and the mode then pick a phone or tablet holder. Binding passes the adapter's current
 * day, section, signature flag and target to that holder. Callers should set day and section
 * before supplying the list, because setList and setTarget only refresh when day is set, and
 * header rows need both values to bind.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerItemPhoneBinding
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerItemTabBinding
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerSectionHeaderPhoneBinding
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerSectionHeaderTabBinding
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances
import fr.dallavan.bienvenueformation.ui.day.participantItemUI.HeaderViewHolder
import fr.dallavan.bienvenueformation.ui.day.participantItemUI.HeaderViewHolderPhone
import fr.dallavan.bienvenueformation.ui.day.participantItemUI.HeaderViewHolderTab
import fr.dallavan.bienvenueformation.ui.day.participantItemUI.ParticipantViewHolder
import fr.dallavan.bienvenueformation.ui.day.participantItemUI.ParticipantViewHolderPhone
import fr.dallavan.bienvenueformation.ui.day.participantItemUI.ParticipantViewHolderTab

/**
 * The trainee and trainer click listeners go to every participant holder. clickCollective goes
 * only to header holders and may be null.
 */
class ParticipantsAdapter(
    private val clickTraineeListener: (rv: View, item: TraineeWithAttendances) -> Unit,
    private val clickTrainerListener: (rv: View, item: TrainerWithAttendances) -> Unit,
    var mode: Int,
    var asSignature: Boolean = false,
    private val clickCollective: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * MODE_* values are compared with mode, and TYPE_* values are returned by getItemViewType.
     */
    companion object {
        const val MODE_TAB = 0
        const val MODE_PHONE = 1

        const val TYPE_HEADER_TRAINER = 0
        const val TYPE_HEADER_TRAINEE = 1
        const val TYPE_TRAINER = 2
        const val TYPE_TRAINEE = 3
    }

    /**
     * Captured when the adapter is attached to a RecyclerView. Header binding dereferences it with
     * !!, so header rows must not bind before attachment.
     */
    private var context: Context? = null
    var day: Day? = null
    var section: Section? = null
    /**
     * Forwarded unchanged to every participant bind; setTarget replaces it.
     */
    private var target: Int? = null
    /**
     * Mixed content: HeaderTrainer, HeaderTrainee, TraineeWithAttendances or
     * TrainerWithAttendances, in display order as given to setList.
     */
    private var participants: List<Any> = emptyList()

    /**
     * listSize is the number shown in the trainer header text. The ranges are handed to the header
     * holder through bindTrainer.
     */
    data class HeaderTrainer(
        var rangeMorning: String?,
        var rangeAfternoon: String?,
        var listSize: Int
    )

    /**
     * Same role as HeaderTrainer for the trainee section, with an extra isSearch flag that
     * defaults to false.
     */
    data class HeaderTrainee(
        var rangeMorning: String?,
        var rangeAfternoon: String?,
        var listSize: Int,
        var isSearch: Boolean = false
    )

    /**
     * Maps each item's runtime class to a view type. Any other class returns 1, the same value as
     * TYPE_HEADER_TRAINEE, so such an item would get a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (participants[position]) {
            is HeaderTrainee -> TYPE_HEADER_TRAINEE
            is HeaderTrainer -> TYPE_HEADER_TRAINER
            is TraineeWithAttendances -> TYPE_TRAINEE
            is TrainerWithAttendances -> TYPE_TRAINER
            else -> 1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    /**
     * Finds the trainee entry with the same id and asks the RecyclerView to rebind that row, so
     * its holder redraws from its own state.
     */
    fun addLoadingFormTrainee(trainee: TraineeWithAttendances, loading: Boolean) {
        participants.find { (it is TraineeWithAttendances) && (it.id == trainee.id) }.apply {
            notifyItemChanged(this@ParticipantsAdapter.participants.indexOf(this))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any mode other than MODE_PHONE falls through to the tablet layouts. The layout family is
        // fixed when a holder is created, so changing mode afterwards affects only holders created
        // later.
        return when (mode) {
            // ############
            // Affichage mobile
            // ############
            MODE_PHONE -> {
                when (viewType) {
                    // Both header types share one holder class, and the bind call then chooses the
                    // trainer or trainee variant.
                    TYPE_HEADER_TRAINEE, TYPE_HEADER_TRAINER -> {
                        // asSignature is copied into the phone header holder only at creation, so
                        // a later change to the flag does not reach existing header holders.
                        HeaderViewHolderPhone(
                            ParticipantRecyclerSectionHeaderPhoneBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                )
                            ),
                            clickCollective
                        ).also { it.asSignature = asSignature }
                    }
                    else -> {
                        // Trainer and trainee rows share one holder, which receives both listeners
                        // and uses whichever matches the bound item.
                        ParticipantViewHolderPhone(
                            ParticipantRecyclerItemPhoneBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                )
                            ),
                            clickTraineeListener,
                            clickTrainerListener
                        )
                    }
                }
            }
            // ############
            // Affichage tablette
            // ############
            else -> {
                when (viewType) {
                    TYPE_HEADER_TRAINEE, TYPE_HEADER_TRAINER -> {
                        HeaderViewHolderTab(
                            ParticipantRecyclerSectionHeaderTabBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                )
                            ),
                            clickCollective
                        )
                    }
                    else -> {
                        ParticipantViewHolderTab(
                            ParticipantRecyclerItemTabBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                )
                            ),
                            clickTraineeListener,
                            clickTrainerListener
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount() = participants.size

    /**
     * Builds the header count text. It checks the morning slot (sequence 0) first, then the
     * afternoon slot (sequence 1), so if both are ongoing the morning branch is used.
     */
    private fun nbParticipantText(context: Context, header: Any): String {
        // With a null section this is null, and then neither status comparison matches, so the
        // else branch runs.
        val morningSlot = section?.getSlotBySequence(day?.dayNumber, 0)
        val afternoonSlot = section?.getSlotBySequence(day?.dayNumber, 1)
        val pluraliser = when {
            morningSlot?.status == SectionStatusEnum.STATUS_ONGOING.value -> {
                participants.count { participant ->
                    when {
                        (participant is TrainerWithAttendances) && header is HeaderTrainer -> {
                            // Trainer attendances are read by list position (0 for morning), while
                            // trainee attendances below are matched on their sequence field.
                            participant.attendances[0]?.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value
                        }
                        (participant is TraineeWithAttendances) && header is HeaderTrainee -> {
                            participant.attendances.find { it.sequence == 0 }?.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value
                        }
                        else -> false
                    }
                }
                // In every branch the text comes from header.listSize, used both to choose the
                // plural form and to fill the number. For example, listSize 1 gives the singular
                // nb_trainees form and listSize 4 the plural one. An unknown header type falls
                // back to the zero-trainees form.
                when (header){
                    is HeaderTrainer -> context.resources.getQuantityString(
                        R.plurals.nb_trainers,
                        header.listSize,
                        header.listSize
                    )
                    is HeaderTrainee -> context.resources.getQuantityString(
                        R.plurals.nb_trainees,
                        header.listSize,
                        header.listSize
                    )
                    else -> context.resources.getQuantityString(
                        R.plurals.nb_trainees,
                        0,
                        0
                    )
                }
            }
            afternoonSlot?.status == SectionStatusEnum.STATUS_ONGOING.value -> {
                participants.count { participant ->
                    when {
                        (participant is TrainerWithAttendances) && header is HeaderTrainer -> {
                            // Position 1 is the afternoon entry for trainers, matching sequence 1
                            // in the trainee lookup below.
                            participant.attendances[1]?.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value
                        }
                        (participant is TraineeWithAttendances) && header is HeaderTrainee -> {
                            participant.attendances.find { it.sequence == 1 }?.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value
                        }
                        else -> false
                    }
                }
                when (header){
                    is HeaderTrainer -> context.resources.getQuantityString(
                        R.plurals.nb_trainers,
                        header.listSize,
                        header.listSize
                    )
                    is HeaderTrainee -> context.resources.getQuantityString(
                        R.plurals.nb_trainees,
                        header.listSize,
                        header.listSize
                    )
                    else -> context.resources.getQuantityString(
                        R.plurals.nb_trainees,
                        0,
                        0
                    )
                }
            }
            else -> {
                // The path taken when no slot of the day is ongoing, including when section or day
                // is null.
                when (header){
                    is HeaderTrainer -> context.resources.getQuantityString(
                        R.plurals.nb_trainers,
                        header.listSize,
                        header.listSize
                    )
                    is HeaderTrainee -> context.resources.getQuantityString(
                        R.plurals.nb_trainees,
                        header.listSize,
                        header.listSize
                    )
                    else -> context.resources.getQuantityString(
                        R.plurals.nb_trainees,
                        0,
                        0
                    )
                }
            }
        }
        return pluraliser
    }

    /**
     * Dispatches first on the holder class, then on the item class at the same position. Because
     * onCreateViewHolder derives both from getItemViewType, a header holder always receives a
     * header item here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ParticipantViewHolder ->
                when (val currentParticipant = participants[position]) {
                    is TraineeWithAttendances ->
                        holder.bindTrainee(
                            currentParticipant,
                            asSignature,
                            mode,
                            target,
                            day,
                            section
                        )
                    is TrainerWithAttendances ->
                        holder.bindTrainer(
                            currentParticipant,
                            asSignature,
                            mode,
                            target,
                            day,
                            section
                        )
                }
            is HeaderViewHolder ->
                when (val currentParticipant = participants[position]) {
                    is HeaderTrainer ->
                        holder.bindTrainer(
                            currentParticipant,
                            section!!,
                            day!!,
                            nbParticipantText(context!!, currentParticipant)
                        )
                    is HeaderTrainee ->
                        holder.bindTrainee(
                            currentParticipant,
                            section!!,
                            day!!,
                            nbParticipantText(context!!, currentParticipant)
                        )
                }
        }
    }

    /**
     * Stores the given list reference as is. If day is still null, no refresh is requested, so the
     * rows appear only after a later notify call such as setTarget once day is set.
     */
    fun setList(participants: List<Any>) {
        this.participants = participants
        // Voir pour un diffUtil
        day?.also { notifyDataSetChanged() }
    }

    /**
     * Changing the target rebinds every row, because each participant bind receives it. Like
     * setList, it does nothing visible until day is set.
     */
    fun setTarget(target: Int?) {
        this.target = target
        // Voir pour un diffUtil
        day?.also { notifyDataSetChanged() }
    }
}
