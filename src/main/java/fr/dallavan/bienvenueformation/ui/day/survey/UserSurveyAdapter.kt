/*
 * Shows one row per trainee for a survey-sending screen. Each row shows the trainee's attendance
 * status, merged from all their attendances, whether the current survey was already sent, and a
 * checkbox for picking registrations. Rows with no registration ID or an unusable email cannot be
 * selected. Selected registration IDs collect in listChecked, which all view holders share. Each
 * toggle reports to onClick whether anything is selected. currentSurveyId should be set before
 * rows are bound, since bind reads it.
 */
package fr.dallavan.bienvenueformation.ui.day.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.UserSurveyItemBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.utils.ColorsTools
import fr.dallavan.bienvenueformation.utils.Util
import timber.log.Timber

/**
 * onClick receives true while at least one registration is selected, and false once the selection
 * becomes empty.
 */
class UserSurveyAdapter(var list:List<TraineeWithAttendances> = listOf(), var onClick:(Boolean)->Unit) : RecyclerView.Adapter<UserSurveyAdapter.SurveyUserViewHolder>() {

    /**
     * Holds registration IDs rather than positions, so selections survive view recycling and are
     * restored when a row is rebound.
     */
    var listChecked: MutableList<Int> = mutableListOf()
    /**
     * Set on every newly checked row, so it only reflects the most recently checked row's status.
     * Unchecking a row leaves it unchanged.
     */
    var needWarning = false
    /**
     * While null, every attendance is tested against survey ID -1.
     */
    var currentSurveyId: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the row gets no layout params from a container; bind sets
        // them explicitly.
        val binding = UserSurveyItemBinding.inflate(inflater)
        return SurveyUserViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SurveyUserViewHolder, position: Int) = holder.bind(list[position])

    inner class SurveyUserViewHolder(var binding: UserSurveyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var traineeWithAttendances: TraineeWithAttendances? = null

        fun bind(traineeWithAttendances: TraineeWithAttendances) {
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,  // This will set width to match parent
                LinearLayout.LayoutParams.WRAP_CONTENT   // This will set height to match content
            )
            binding.root.layoutParams = param

            this.traineeWithAttendances = traineeWithAttendances
            binding.userName.text = "${traineeWithAttendances.lastname} ${traineeWithAttendances.firstname}"
            binding.userEmail.text = traineeWithAttendances.email

            binding.sendStatus.text = ""
            binding.sendStatus.visibility = View.GONE
            // The merged status is order dependent: absent and replaced always overwrite it,
            // present overwrites anything but absent, and expected only fills an empty value. For
            // example, [absent, present] gives absent, [absent, replaced] gives replaced, and
            // [expected, present] gives present.
            var mixStatus = ""
            var registrationID:Int? = null
            var statuSurvey = false

            for (attendance in traineeWithAttendances.attendances) {
                // Both the survey flag and the registration ID are overwritten on each pass, so
                // only the last attendance counts. An empty list leaves the ID null and the status
                // empty.
                statuSurvey = attendance.containSurvey(currentSurveyId ?: -1)
                registrationID = attendance.registrationId

                when (attendance.status) {

                    AttendanceStatusEnum.ATTENDANCE_PRESENT.value -> {
                        if (mixStatus != AttendanceStatusEnum.ATTENDANCE_ABSENT.value) {
                            mixStatus = attendance.status!!
                        }
                    }

                    AttendanceStatusEnum.ATTENDANCE_EXPECTED.value -> {
                        if (mixStatus.isEmpty()) {
                            mixStatus = attendance.status!!
                        }
                    }

                    AttendanceStatusEnum.ATTENDANCE_REPLACED.value -> {
                        mixStatus = attendance.status!!
                    }

                    AttendanceStatusEnum.ATTENDANCE_ABSENT.value -> {
                        mixStatus = attendance.status!!
                    }

                }
            }

            // statuSurvey runs before the branches below, so their sync or mail error text
            // replaces the "already sent" message. In the sendable branch, that message stays, now
            // in the expected colour.
            changeStatus(mixStatus)
            statuSurvey(statuSurvey)

            if (registrationID == null){
                binding.sendStatus.text = binding.root.context.getString(R.string.need_syncro)
                binding.sendStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorAbsent))
                binding.sendStatus.visibility = View.VISIBLE
                // An empty listener replaces one left by an earlier binding of this recycled view,
                // so tapping the row does nothing.
                binding.mainView.setOnClickListener {  }
                binding.mailCheck.visibility = View.INVISIBLE

            }else if (!Util.isSendableMail(traineeWithAttendances.email)) {
                binding.sendStatus.text = binding.root.context.getString(R.string.error_mail_not_existe)
                binding.sendStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorAbsent))
                binding.sendStatus.visibility = View.VISIBLE
                binding.mainView.setOnClickListener {  }
                binding.mailCheck.visibility = View.INVISIBLE
            }
            else {
                binding.mailCheck.visibility = View.VISIBLE

                binding.sendStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorExpected))

                // Restores the checkbox from the shared selection because recycled views keep the
                // previous row's check state.
                binding.mailCheck.isChecked = listChecked.contains(registrationID ?: -1)
                binding.mainView.setOnClickListener {
                    changeInChecklist(registrationID ?: -1, mixStatus)
                }
                binding.mailCheck.setOnClickListener {
                    changeInChecklist(registrationID ?: -1, mixStatus)
                }

                traineeWithAttendances.registrationReference
            }

        }

        // With forceState null, toggles the ID in listChecked and the checkbox together. True
        // blocks removal and false blocks adding, yet the checkbox still flips. No caller here
        // passes forceState.
        private fun changeInChecklist(
            registrationID: Int,
            status: String,
            forceState: Boolean? = null
        ) {

            if (listChecked.contains(registrationID)) {
                if (forceState != true)
                    listChecked.remove(registrationID)
                binding.mailCheck.isChecked = false
            } else {
                if (forceState != false)
                    listChecked.add(registrationID)
                // A row counts as absent only if the merged status is exactly the absent value.
                needWarning = (status == AttendanceStatusEnum.ATTENDANCE_ABSENT.value)
                binding.mailCheck.isChecked = true
            }
            // Logs each toggle under the tag "debug" with the full selection.
            Timber.tag("debug").i("$registrationID to $listChecked")

            // Called after every tap, even when the selection keeps the same emptiness.
            onClick(listChecked.isNotEmpty())
        }

        // Hides the status line when the survey was not sent, which also clears any leftover
        // visibility from a recycled row.
        private fun statuSurvey(surveyStatus: Boolean) {
            if (surveyStatus) {
                binding.sendStatus.visibility = View.VISIBLE
                binding.sendStatus.text = binding.root.context.getString(R.string.survey_already_send)
            } else
                binding.sendStatus.visibility = View.GONE
        }

        // Any unrecognised value, including the empty string from a trainee without attendances,
        // is shown as expected in blue.
        private fun changeStatus(status: String) {

            when {
                status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value -> {
                    binding.baseAttendanceText.setText(R.string.present)
                    ColorsTools.setColor(binding.baseAttendanceText, "green")
                }
                status == AttendanceStatusEnum.ATTENDANCE_EXPECTED.value -> {
                    binding.baseAttendanceText.setText(R.string.expected)
                    ColorsTools.setColor(binding.baseAttendanceText, "blue")

                }
                status == AttendanceStatusEnum.ATTENDANCE_REPLACED.value -> {
                    binding.baseAttendanceText.setText(R.string.replaced)
                    ColorsTools.setColor(binding.baseAttendanceText, "gray")
                }
                status == AttendanceStatusEnum.ATTENDANCE_ABSENT.value -> {
                    binding.baseAttendanceText.setText(R.string.absent)
                    ColorsTools.setColor(binding.baseAttendanceText, "red")
                }
                else -> {
                    binding.baseAttendanceText.setText(R.string.expected)
                    ColorsTools.setColor(binding.baseAttendanceText, "blue")
                }
            }
        }
    }
}
