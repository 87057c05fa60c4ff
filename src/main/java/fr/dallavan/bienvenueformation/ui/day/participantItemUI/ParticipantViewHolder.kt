/*
 * Shared base for list rows that show one trainer or trainee with a morning and an afternoon
 * attendance. bindTrainer and bindTrainee first store the display context in the protected fields.
 * They then build the full name and pick the sequence 0 and 1 attendances. Next they call
 * participantBind, and only after that the target-specific hook, so both abstract hooks see the
 * context of the current row. globalBind, bindRemoteSignatureFromAttendance and bindSignatureImage
 * are helpers that take the row's views as arguments.
 */
package fr.dallavan.bienvenueformation.ui.day.participantItemUI

import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.RemoteSignature
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances
import fr.dallavan.bienvenueformation.utils.ColorsTools

/**
 * A holder is reused for many rows, so each bind call overwrites all five context fields rather
 * than keeping values from an earlier row.
 */
abstract class  ParticipantViewHolder (private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Chooses between two displays in globalBind: when true, the signature image shows and the
     * attendance badge is hidden; when false, the reverse.
     */
    protected var asSignature: Boolean = false
    protected var mode: Int? = null
    protected var target: Int? = null
    protected var day: Day? = null
    protected var section: Section? = null


    // Abstract function to be implemented by specific ViewHolders
    abstract fun participantBind(
        fullName: String,
        morningStatus: String?,
        morningSignStatus: String?,
        afternoonStatus: String?,
        afternoonSignStatus: String?
    )

    /**
     * Renders one half-day. In signature mode, only the replaced status changes the look, by
     * dimming the avatar and the name to 0.2 alpha. Every other status, null included, resets them
     * to full opacity, so a recycled row does not keep an earlier dimming.
     */
    fun globalBind(
        attendanceStatus: String?,
        attendanceStatusSignature: String?,
        attendanceLayout: FrameLayout,
        tvAttendance: TextView,
        iSignature: ImageView,
        g_element: Group?,
        image: ImageView,
        tvName: TextView
    ) {
        if (asSignature) {
            attendanceLayout.visibility = View.GONE
            iSignature.visibility = View.VISIBLE
            if (attendanceStatus == AttendanceStatusEnum.ATTENDANCE_REPLACED.value) {
                image.alpha = 0.2f
                tvName.alpha = 0.2f
            } else {
                image.alpha = 1f
                tvName.alpha = 1f
            }
        } else {
            attendanceLayout.visibility = View.VISIBLE
            iSignature.visibility = View.GONE
            triggerAttendanceSelector(image, tvName, attendanceStatus,attendanceStatusSignature, attendanceLayout, tvAttendance)
        }
        // A null group is allowed and skipped; this method only ever makes the group visible and
        // never hides it.
        if (g_element != null) g_element.visibility = View.VISIBLE
    }


    /**
     * Maps a status string to a label and a color, and applies the color to both the text and its
     * layout. Opacity is reset first so that only the replaced branch leaves the avatar and name
     * dimmed.
     */
    private fun triggerAttendanceSelector(
        image: ImageView,
        tvName: TextView,
        status: String?,
        signatureStatus: String?,
        layout: FrameLayout,
        textView: TextView
    ) {
        image.alpha = 1f
        tvName.alpha = 1f
        when (status) {
            AttendanceStatusEnum.ATTENDANCE_PRESENT.value -> {
                // The signature status only changes the label for present attendances. The color
                // stays green whether or not the signature is missing.
                if(signatureStatus==SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING.value){
                    textView.setText(R.string.present_no_signature)
                    ColorsTools.setColor(textView, "green")
                    ColorsTools.setColor(layout, "green")
                    }
                    else {
                    textView.setText(R.string.present)
                    ColorsTools.setColor(textView, "green")
                    ColorsTools.setColor(layout, "green")
                    }
            }
            AttendanceStatusEnum.ATTENDANCE_EXPECTED.value -> {
                textView.setText(R.string.expected)
                ColorsTools.setColor(textView, "blue")
                ColorsTools.setColor(layout, "blue")
            }
            AttendanceStatusEnum.ATTENDANCE_REPLACED.value -> {
                textView.setText(R.string.replaced)
                ColorsTools.setColor(textView, "gray")
                ColorsTools.setColor(layout, "gray")
                image.alpha = 0.2f
                tvName.alpha = 0.2f
            }
            AttendanceStatusEnum.ATTENDANCE_ABSENT.value -> {
                textView.setText(R.string.absent)
                ColorsTools.setColor(textView, "red")
                ColorsTools.setColor(layout, "red")
            }
            else -> {
                textView.setText(R.string.expected)
                ColorsTools.setColor(textView, "blue")
                ColorsTools.setColor(layout, "blue")
            }
        }
    }

    fun bindTrainer(
        trainerWithAttendances: TrainerWithAttendances,
        asSignature: Boolean,
        mode: Int,
        target: Int?,
        day: Day?,
        section: Section?
    ) {
        this.asSignature = asSignature
        this.mode = mode
        this.target = target
        this.day = day
        this.section = section

        // The name is built with the lastname first and the firstname second, passed through the
        // shared format resource.
        val fullName = view.context.getString(
            R.string.format_space_between,
            trainerWithAttendances.lastname,
            trainerWithAttendances.firstname
        )

        // Attendances are keyed by sequence: 0 for the morning, 1 for the afternoon
        val morningAttendanceEntry = if (trainerWithAttendances.attendances.containsKey(0)) {
            trainerWithAttendances.attendances[0]
        } else {
            null
        }

        // Trainer attendances are a map keyed by sequence. A missing key gives a null entry, and
        // the half-day's status then goes to participantBind as null.
        val afternoonAttendanceEntry = if (trainerWithAttendances.attendances.containsKey(1)) {
            trainerWithAttendances.attendances[1]
        } else {
            null
        }

        // Access status from TrainerAttendance objects
        participantBind(
            fullName,
            morningAttendanceEntry?.status,
            null,
            afternoonAttendanceEntry?.status,
            null,)


        // The trainer hook runs after participantBind and gets the same two entries plus the whole
        // trainer. Trainers pass null signature statuses to participantBind because only status is
        // read from TrainerAttendance here.
        binTrainerByTarget(
            morningAttendanceEntry,
            afternoonAttendanceEntry,
            trainerWithAttendances
        )
    }

    // Abstract function to handle bindings based on target
    abstract fun binTrainerByTarget(
        morningAttendance: TrainerAttendance?,
        afternoonAttendance: TrainerAttendance?,
        trainerWithAttendances: TrainerWithAttendances
    )




    fun bindTrainee(
        traineeWithAttendances: TraineeWithAttendances,
        asSignature: Boolean,
        mode: Int,
        target: Int?,
        day: Day?,
        section: Section?
    ) {
        this.asSignature = asSignature
        this.mode = mode
        this.target = target
        this.day = day
        this.section = section
        val fullName = view.context.getString(
            R.string.format_space_between,
            traineeWithAttendances.lastname,
            traineeWithAttendances.firstname
        )
        // Trainee attendances are a list, so the first element whose sequence matches wins if
        // there are duplicates. If there is no match, the result is null.
        val morningAttendance = traineeWithAttendances.attendances.firstOrNull { it.sequence == 0 }
        val afternoonAttendance = traineeWithAttendances.attendances.firstOrNull { it.sequence == 1 }
        // Unlike the trainer path, each half-day's signature status is passed along with its
        // status.
        participantBind(
            fullName,
            morningAttendance?.status, morningAttendance?.signatureStatus,
            afternoonAttendance?.status,afternoonAttendance?.signatureStatus,)

        binTraineeByTarget(
            morningAttendance,
            afternoonAttendance,
            traineeWithAttendances
        )

    }

    // Abstract function to handle bindings based on target
    abstract fun binTraineeByTarget(
        morningAttendance: TraineeAttendance?,
        afternoonAttendance: TraineeAttendance?,
        traineeWithAttendances: TraineeWithAttendances
    )

    // Common binding logic for remote signatures
    protected fun bindRemoteSignatureFromAttendance(
        traineeWithAttendances: TraineeWithAttendances,
        remoteId: Int,
        mailIcon: ImageView,
        mailStatut: TextView,
        mailStatutLayout: View
    ) {
        // Find the remote signature with traineeAttendanceId matching remoteId
        val remoteSignature = traineeWithAttendances.remoteSignatures
            .find { it.traineeAttendanceId == remoteId }


        // Only the first remote signature whose traineeAttendanceId equals remoteId is used. If
        // none matches, the whole mail status layout is hidden so that a recycled row shows
        // nothing stale.
        if (remoteSignature != null) {
            // Use the bindRemoteSignatureStatus helper to bind the signature's status
            RemoteSignature.bindRemoteSignatureStatus(remoteSignature, mailIcon, mailStatut)
            mailStatutLayout.visibility = View.VISIBLE
        } else {
            // If no matching remote signature found, hide the views
            mailStatutLayout.visibility = View.GONE
        }
    }
    // Common helper method to bind signature images
    fun bindSignatureImage(
        signByteArray: ByteArray? = null,
        signatureUrl: String? = null,
        imageView: ImageView,
        textView: TextView
    ) {
        // Whatever the inputs, the text is hidden and the image is shown. Only the image content
        // and its background vary.
        textView.visibility = View.GONE
        imageView.visibility = View.VISIBLE

        when {
            // Decoded bytes take precedence over a URL when both are given. BitmapFactory returns
            // null for data it cannot decode, which leaves the image empty while the green
            // background still shows.
            signByteArray != null -> {
                val bitmap = BitmapFactory.decodeByteArray(signByteArray, 0, signByteArray.size)
                imageView.setImageBitmap(bitmap)
                imageView.setBackgroundResource(R.drawable.sign_background_little_green)
            }
            signatureUrl != null -> {
                // Signatures only known by URL are shown with a placeholder icon
                imageView.setImageResource(R.drawable.ic_fingerprint_error_pf)
                imageView.setBackgroundResource(R.drawable.sign_background_little_green)
            }
            else -> {
                // With neither source, the plain background and a transparent image are set. This
                // clears any bitmap left from a previously bound row.
                imageView.setBackgroundResource(R.drawable.sign_background_little)
                imageView.setImageResource(R.color.transparent)
            }
        }
    }
}
