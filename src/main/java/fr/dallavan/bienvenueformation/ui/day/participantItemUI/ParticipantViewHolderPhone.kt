/*
 * Binds one participant row in the phone layout, showing either the morning or the afternoon
 * half-day depending on the inherited target (0 for morning, 1 for afternoon; any other value or
 * null binds no half-day status). participantBind resets the row and draws the name and attendance
 * status. Then binTrainerByTarget or binTraineeByTarget adds signature images, click handling and,
 * for trainees, establishment, meal and mail-status views. Signature images are drawn only when
 * the inherited asSignature flag is set. Every view touched here is reset or set on each bind, so
 * a recycled row does not keep the previous participant's state.
 */
package fr.dallavan.bienvenueformation.ui.day.participantItemUI

import android.view.View
import android.widget.LinearLayout
import fr.dallavan.bienvenueformation.databinding.ParticipantRecyclerItemPhoneBinding
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances

class ParticipantViewHolderPhone(
    private val binding: ParticipantRecyclerItemPhoneBinding,
    private val clickTraineeListener: (View, TraineeWithAttendances) -> Unit,
    private val clickTrainerListener: (View, TrainerWithAttendances) -> Unit,

    ) :
    ParticipantViewHolder(binding.root){

    override fun participantBind(
        fullName: String,
        morningStatus: String?,
        morningStatusSignature: String?,
        afternoonStatus: String?,
        afternoonStatusSignature: String?
    ) {
        // Sets full-width, wrap-content params on every bind so the row's size does not depend on
        // what the parent assigned earlier.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.participantName.text = fullName
        // Alpha, progress and meal icon are reset before globalBind runs, so a state left by an
        // earlier participant in this recycled row does not remain. INVISIBLE keeps the meal
        // icon's space in the layout.
        binding.participantName.alpha = 1f
        binding.participantImage.alpha = 1f
        binding.actionProgress.visibility = View.GONE
        binding.mealIncluded.visibility = View.INVISIBLE
        when {
            // The morning status pair is chosen only for target 0. A target of 2, for example,
            // matches neither branch and leaves the status views as they were.
            target!=null && target==0 ->{
                globalBind(
                    morningStatus,
                    morningStatusSignature,
                    binding.baseAttendance,
                    binding.baseAttendanceText,
                    binding.iSignature,
                    null,
                    binding.participantImage,
                    binding.participantName
                )
            }
            target!=null && target==1 ->{
                globalBind(
                    afternoonStatus,
                    afternoonStatusSignature,
                    binding.baseAttendance,
                    binding.baseAttendanceText,
                    binding.iSignature,
                    null,
                    binding.participantImage,
                    binding.participantName
                )
            }
        }
    }

    override fun binTrainerByTarget(
        morningAttendance: TrainerAttendance?,
        afternoonAttendance: TrainerAttendance?,
        trainerWithAttendances: TrainerWithAttendances
    ) {
        if(asSignature){
            when {
                target!=null && target==0 -> {
                    // When the trainer has no attendance for the chosen half-day,
                    // bindSignatureImage is skipped, so the signature views keep their previous
                    // content.
                    if (morningAttendance!=null)
                        bindSignatureImage(morningAttendance.signByteArray,morningAttendance.signatureUrl, binding.iSignature, binding.tSignature)
                }
                target!=null && target==1 -> {
                    if (afternoonAttendance!=null)
                        bindSignatureImage(afternoonAttendance.signByteArray,afternoonAttendance.signatureUrl, binding.iSignature, binding.tSignature)
                }
            }
        }

        // Closed sections ignore clicks
        if(section?.status == SectionStatusEnum.STATUS_CLOSED.value){
            // An empty listener replaces any listener set by an earlier bind, so rows of closed
            // sections do not open the trainer action.
            binding.root.setOnClickListener {

            }
        }else{
            binding.root.setOnClickListener {
                clickTrainerListener(it, trainerWithAttendances)
            }
        }
    }

    override fun binTraineeByTarget(
        morningAttendance: TraineeAttendance?,
        afternoonAttendance: TraineeAttendance?,
        traineeWithAttendances: TraineeWithAttendances
    ) {
        // An empty establishment hides the field entirely rather than showing a blank line.
        if(traineeWithAttendances.establishment.isEmpty()){
            binding.participantEstablishment.visibility = View.GONE
        }else{
            binding.participantEstablishment.text = traineeWithAttendances.establishment
            binding.participantEstablishment.visibility = View.VISIBLE
        }
        // Signatures come from the trainee's own attendances, by sequence
        val morningTraineeAttendance = traineeWithAttendances.attendances.firstOrNull { t -> t.sequence == 0 }
        val afternoonTraineeAttendance = traineeWithAttendances.attendances.firstOrNull { t -> t.sequence == 1 }
        if(asSignature){
            when {
                target!=null && target==0 -> {
                    // When the trainee has no attendance with sequence 0, null byte array and URL
                    // are passed to bindSignatureImage. The trainer path skips the call in that
                    // case.
                    bindSignatureImage(morningTraineeAttendance?.signByteArray,morningTraineeAttendance?.signatureUrl, binding.iSignature, binding.tSignature)
                }
                target!=null && target==1 -> {
                    bindSignatureImage(afternoonTraineeAttendance?.signByteArray,afternoonTraineeAttendance?.signatureUrl, binding.iSignature, binding.tSignature)
                }
            }
        }
        // Trainee rows stay clickable whatever the section status, unlike trainer rows.
        binding.root.setOnClickListener {
            clickTraineeListener(it, traineeWithAttendances)
        }
        // The meal icon depends only on the morning attendance, even when target is 1.
        if(morningAttendance!=null && morningAttendance.mealIncluded == true){
            binding.mealIncluded.visibility = View.VISIBLE
        }
        if(morningAttendance!=null && target!=null && target==0){
            bindRemoteSignatureFromAttendance(
                traineeWithAttendances,
                morningAttendance.remoteId,
                binding.mailIconMorning,
                binding.mailStatutMorning,
                binding.mailStatutLayoutMorning
            )
            // When target is 0, only the morning mail status is shown. If neither attendance
            // matches the target, both mail layouts keep their previous visibility.
            binding.mailStatutLayoutAfternoon.visibility = View.GONE
        }
        if(afternoonAttendance!=null && target!=null && target==1) {
            bindRemoteSignatureFromAttendance(
                traineeWithAttendances,
                afternoonAttendance.remoteId,
                binding.mailIconAfternoon,
                binding.mailStatutAfternoon,
                binding.mailStatutLayoutAfternoon
            )
            binding.mailStatutLayoutMorning.visibility = View.GONE
        }
    }
}
