/*
 * Stores a remote signature request for one trainee attendance in a section, along with the status
 * of the e-mail that carried it, and turns that state into a label and an icon colour. The two
 * update overloads merge incoming data: one replaces only the e-mail status, the other copies the
 * signature status and updatedAt from the mapper object and leaves the e-mail status alone unless
 * it is null. The companion holds the storage table and column names, the status strings and the
 * display binder.
 */
package fr.dallavan.bienvenueformation.model.data

import android.widget.ImageView
import android.widget.TextView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.model.mapper.EmailStatus
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.ColorsTools

data class RemoteSignature(
    var id: Int = 0,
    var status: String?,
    val traineeAttendanceId: Int,
    val sectionId: Int,
) : CommonData() {
    /**
     * Starts at the "None" marker, which the binder reads as no known e-mail status, so the
     * display falls back to status.
     */
    var emailStatus: String? = EMAIL_STAUS_NONE

    fun update(emailStatus: EmailStatus) {
        // The incoming value replaces the old one as is; a null here sends the binder into its
        // unknown e-mail case, which shows "sent" and reports an empty status.
        this.emailStatus = emailStatus.status
    }

    /**
     * Fully qualified because the mapper class has the same simple name as this data class.
     */
    fun update(remoteSignature: fr.dallavan.bienvenueformation.model.mapper.RemoteSignature) {
        status = remoteSignature.status
        updatedAt = remoteSignature.updatedAt
        // Resets a null e-mail status to "None" so the binder falls back to the signature status
        // instead of reporting an unknown e-mail status.
        if (this.emailStatus == null) this.emailStatus = EMAIL_STAUS_NONE
    }

    companion object {
        const val TABLE_NAME = "remote_signature"
        const val ID_FIELD = "id"
        // a row is keyed by the server's signature id
        const val ID_REMOTE_FIELD = "id"
        const val SECTION_FIELD = "sectionId"
        const val TRAINEE_ATTENDANCE_FIELD = "traineeAttendanceId"
        const val EMAIL_RESULT_FIELD = "emailStatus"

        /**
         * Signature status values, matched against status only when no e-mail status is known.
         */
        const val STATUS_SENT = "sent"
        const val STATUS_CREATED = "created"
        const val STATUS_SIGNED = "signed"
        const val REQUEST_FAIL = "request_fail"
        const val REQUEST_ERROR = "request_error"
        const val REQUEST_SENT = "request_sent"

        /**
         * E-mail status values the binder recognises; "None" is the marker for no information.
         */
        const val EMAIL_STAUS_NONE = "None"
        const val EMAIL_STAUS_ERROR = "Error"
        const val EMAIL_STAUS_DELIVRED = "Delivered"
        const val EMAIL_STAUS_SEND = "Sent"

        // The e-mail status wins when known; otherwise the signature status decides.
        // Unknown e-mail statuses are shown as sent and reported.
        fun bindRemoteSignatureStatus(
            remoteSignature: RemoteSignature,
            mailIcon: ImageView,
            mailTextStatus: TextView
        ) {
            // The comparison is an exact string match, so "none" or null is handled as an e-mail
            // status and lands in the else case.
            if (remoteSignature.emailStatus != EMAIL_STAUS_NONE) {
                when (remoteSignature.emailStatus) {
                    EMAIL_STAUS_DELIVRED -> {
                        mailTextStatus.setText(R.string.remote_signature_status_delivred)
                        ColorsTools.setColor(mailIcon, "green")
                    }
                    EMAIL_STAUS_ERROR -> {
                        mailTextStatus.setText(R.string.remote_signature_status_error)
                        ColorsTools.setColor(mailIcon, "red")
                    }
                    EMAIL_STAUS_SEND -> {
                        mailTextStatus.setText(R.string.remote_signature_status_sent)
                        ColorsTools.setColor(mailIcon, "blue")
                    }
                    else -> {
                        mailTextStatus.setText(R.string.remote_signature_status_sent)
                        ColorsTools.setColor(mailIcon, "blue")
                        // The unknown value goes into the report, with null sent as an empty
                        // string.
                        BugsnagTools.notifyCustomException(
                            Exception("status mail inconnu"),
                            "status email",
                            hashMapOf(
                                Pair("status", remoteSignature.emailStatus ?: "")
                            )
                        )
                    }
                }
            } else {
                // created, sent and signed all display as sent in blue.
                when (remoteSignature.status) {
                    STATUS_SENT -> {
                        mailTextStatus.setText(R.string.remote_signature_status_sent)
                        ColorsTools.setColor(mailIcon, "blue")
                    }
                    STATUS_SIGNED -> {
                        mailTextStatus.setText(R.string.remote_signature_status_sent)
                        ColorsTools.setColor(mailIcon, "blue")
                    }
                    STATUS_CREATED -> {
                        mailTextStatus.setText(R.string.remote_signature_status_sent)
                        ColorsTools.setColor(mailIcon, "blue")
                    }
                    REQUEST_FAIL -> {
                        mailTextStatus.setText(R.string.remote_signature_status_error)
                        ColorsTools.setColor(mailIcon, "red")
                    }
                    REQUEST_ERROR -> {
                        mailTextStatus.setText(R.string.remote_signature_status_error)
                        ColorsTools.setColor(mailIcon, "red")
                    }
                    // Only request_sent gets its own label and a gray icon.
                    REQUEST_SENT -> {
                        mailTextStatus.setText(R.string.remote_signature_status_request_sent)
                        ColorsTools.setColor(mailIcon, "gray")
                    }
                    else -> {
                        mailTextStatus.setText(R.string.remote_signature_status_error)
                        ColorsTools.setColor(mailIcon, "red")
                    }
                }
            }
        }
    }
}
