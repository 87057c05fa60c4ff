/*
 * A RecyclerView adapter that shows each attendance entry of a trainee as a card with its date,
 * start and end hours, a signature area and an attendance status. bind() sets the card width and
 * the texts, then either shows the stored signature or runs the chain getActionBetweenDate, then
 * getActionBetweenStatusPart, then getActionBetweenStatusAttendance to choose the signature prompt
 * and whether the card can be clicked. The status block runs last. A click passes the holder's
 * bound item to onClickEvent, and list and currentMaxWidth are read again on every bind.
 */
package fr.dallavan.bienvenueformation.ui.traineeDetailAttendance

import android.graphics.BitmapFactory
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ItemSectionAttendanceBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAttendanceDetailUi
import fr.dallavan.bienvenueformation.utils.stringToDate
import fr.dallavan.bienvenueformation.utils.toStringHourMin
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TraineeDetailAttendanceAdapter (
    var list: List<TraineeAttendanceDetailUi> = emptyList(),
    var currentMaxWidth: Int = 0,
    var onClickEvent: (traineeAttendanceDetailUi: TraineeAttendanceDetailUi) -> Unit
) :
    RecyclerView.Adapter<TraineeDetailAttendanceAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ItemSectionAttendanceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the item from the last bind. The click lambda reads it when the click happens, so
         * a recycled holder reports the item it now shows.
         */
        var traineeAttendanceDetailUi: TraineeAttendanceDetailUi? = null

        fun bind(ta: TraineeAttendanceDetailUi) {
            traineeAttendanceDetailUi = ta
            // Holders are reused, so the previous item's listener is cleared first. Only the path
            // that reaches getActionBetweenStatusAttendance sets it again.
            binding.bCard.setOnClickListener(null)
            binding.bCard.isClickable = false
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // With several items a card is 80% of the width left after 32dp. For example, width
            // 1080 px at density 2.625 gives a margin of 84 px and (1080 - 84) * 0.8 = 796.8,
            // which becomes 796. A single item takes the full currentMaxWidth.
            if (list.size > 1) {
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32f,
                    binding.root.context.resources.displayMetrics
                )
                layoutParams.width = ( (currentMaxWidth - margin) * .8 ).toInt()
            } else {
                layoutParams.width = currentMaxWidth
            }
            binding.root.layoutParams = layoutParams
            // The date is written only when startAt is set. Otherwise the text from an earlier
            // bind stays. The weekday, day and month are upper-cased in the default locale.
            if (traineeAttendanceDetailUi?.startAt != null) {
                binding.dashDate.text = (DateFormat.format("EEE d MMMM", traineeAttendanceDetailUi!!.startAt).toString()
                    .uppercase(Locale.getDefault()))
            }
            binding.dashHourStart.text = traineeAttendanceDetailUi?.startAt?.toStringHourMin()
            binding.dashHourEnd.text = traineeAttendanceDetailUi?.endAt?.toStringHourMin()

            // Signature
            if (traineeAttendanceDetailUi?.signByteArray != null) {
                binding.iSignature.visibility = View.VISIBLE
                binding.iSignature.setImageResource(R.drawable.sign_background_selector)
                val signaturesByteArray = traineeAttendanceDetailUi?.signByteArray
                if (signaturesByteArray != null) {
                    binding.iSignature.setImageBitmap(
                        BitmapFactory.decodeByteArray(
                            signaturesByteArray,
                            0,
                            signaturesByteArray.size
                        )
                    )
                    binding.iSignature.setBackgroundResource(R.drawable.sign_background_little_green)
                }
                binding.tTextSignature.visibility = View.GONE
            } else {
                // With no signature, the slot date and statuses decide the prompt text and whether
                // the card can be clicked.
                getActionBetweenDate()
            }

            // Présence
            when (traineeAttendanceDetailUi!!.status) {
                AttendanceStatusEnum.ATTENDANCE_ABSENT.value -> {
                    binding.statusLayout.isActivated = false
                    binding.statusText.isActivated = false
                    binding.statusLayout.isEnabled = false
                    binding.statusText.isEnabled = false
                    binding.statusText.setText(R.string.absent)
                }
                AttendanceStatusEnum.ATTENDANCE_PRESENT.value -> {
                    binding.statusLayout.isActivated = false
                    binding.statusText.isActivated = false
                    binding.statusLayout.isEnabled = true
                    binding.statusText.isEnabled = true
                    binding.statusText.setText(R.string.present)
                }
                AttendanceStatusEnum.ATTENDANCE_REPLACED.value -> {
                    binding.statusLayout.isActivated = false
                    binding.statusText.isActivated = false
                    binding.statusLayout.isEnabled = false
                    binding.statusText.isEnabled = false
                    binding.statusText.setText(R.string.replace)
                }
                AttendanceStatusEnum.ATTENDANCE_EXPECTED.value -> {
                    binding.statusLayout.isActivated = true
                    binding.statusText.isActivated = true
                    binding.statusLayout.isEnabled = true
                    binding.statusText.isEnabled = true
                    binding.statusText.setText(R.string.expected)
                }
                else -> {
                    Timber.e("unknown status " + traineeAttendanceDetailUi!!.status)
                }
            }
        }

        /**
         * Makes the card clickable and then picks the prompt by attendance status. Present with a
         * signature shows the decoded image, which is the same display as in bind(). Absent keeps
         * the listener but sets clickable back to false.
         */
        private fun getActionBetweenStatusAttendance() {
            binding.bCard.setOnClickListener {
                onClickEvent(traineeAttendanceDetailUi!!)
            }
            binding.bCard.isClickable = true

            when (traineeAttendanceDetailUi?.status) {
                AttendanceStatusEnum.ATTENDANCE_EXPECTED.value -> binding.tTextSignature.setText(R.string.emarger)
                AttendanceStatusEnum.ATTENDANCE_PRESENT.value -> {
                    if (traineeAttendanceDetailUi?.signByteArray == null) {
                        binding.tTextSignature.setText(R.string.emarger)
                    } else {
                        binding.iSignature.visibility = View.VISIBLE
                        binding.iSignature.setImageResource(R.drawable.sign_background_selector)
                        val signaturesByteArray = traineeAttendanceDetailUi?.signByteArray
                        if (signaturesByteArray != null) {
                            binding.iSignature.setImageBitmap(BitmapFactory.decodeByteArray(signaturesByteArray, 0, signaturesByteArray.size))
                            binding.iSignature.setBackgroundResource(R.drawable.sign_background_little_green)
                        }
                        binding.tTextSignature.visibility = View.GONE
                    }
                }
                AttendanceStatusEnum.ATTENDANCE_ABSENT.value -> {
                    binding.tTextSignature.setText(R.string.error_emargemement_end)
                    // Done after setOnClickListener, which had made the view clickable again.
                    binding.bCard.isClickable = false
                }
                else -> {
                    binding.tTextSignature.setText(R.string.error_emargemement_end)
                }
            }
        }

        /**
         * Only scheduled or ongoing slots go on to the attendance step and so become clickable.
         * Closed, canceled or unknown slot statuses all show the end-of-signing message.
         */
        private fun getActionBetweenStatusPart() {
            when (traineeAttendanceDetailUi?.planningSlot?.status) {
                SectionStatusEnum.STATUS_SCHEDULED.value,
                SectionStatusEnum.STATUS_ONGOING.value -> getActionBetweenStatusAttendance()
                SectionStatusEnum.STATUS_CLOSED.value,
                SectionStatusEnum.STATUS_CANCELED.value -> {
                    binding.tTextSignature.setText(R.string.error_emargemement_end)
                }
                else -> {
                    binding.tTextSignature.setText(R.string.error_emargemement_end)
                }
            }
        }

        /**
         * Resets the signature area to a hidden placeholder with the text shown, then compares the
         * slot start with now.
         */
        private fun getActionBetweenDate() {
            // Signature area depends on the slot day compared to today
            binding.iSignature.setImageResource(R.drawable.sign_background_selector)
            // INVISIBLE keeps the image's space in the layout, unlike GONE.
            binding.iSignature.visibility = View.INVISIBLE
            binding.tTextSignature.visibility = View.VISIBLE

            val currentPart = Calendar.getInstance()
            // stringToDate parses the planning slot's start_at string. The card's own startAt is
            // not used for this check.
            currentPart.time = stringToDate(traineeAttendanceDetailUi!!.planningSlot.start_at)
            val currentDate = Calendar.getInstance()

            when {
                // Same year and day of year counts as today. An earlier day may still be signed
                // while sectionEndDate is in the future.
                currentPart.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                    currentPart.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR) -> getActionBetweenStatusPart()
                currentPart.time < currentDate.time -> {
                    // A null sectionEndDate becomes the current moment. That is not after the time
                    // read on the next line, so the result is the end-of-signing message.
                    val sectionEndDate = traineeAttendanceDetailUi?.sectionEndDate ?: Date()
                    if (sectionEndDate > Calendar.getInstance().time) {
                        getActionBetweenStatusPart()
                    } else {
                        binding.tTextSignature.setText(R.string.error_emargemement_end)
                    }
                }
                else -> binding.tTextSignature.text = binding.root.context.getString(
                    R.string.error_emargemement_at,
                    currentPart.get(Calendar.HOUR_OF_DAY).toString(),
                    currentPart.get(Calendar.MINUTE).toString()
                )
            }
        }

    }

    /**
     * The binding is inflated without a parent. Its root layout params are then set in bind().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSectionAttendanceBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    /**
     * Binds the item at this position. The list is read directly, so it has to match getItemCount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
