/*
 * Records one trainer attendance slot decoded by Gson from snake_case JSON keys. The slot is
 * placed by sequence and day, bounded by start and end times, and carries signature status, time
 * and image link plus an optional linked registration.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

/**
 * startAt and endAt are var, so code can reassign them after the object is built while the other
 * fields stay fixed. trainerId becomes 0 when the Kotlin constructor is called without it.
 */
data class TrainerAttendance (
                         val id: Int,
                         @SerializedName("trainer_id")
                         val trainerId: Int = 0,
                         val sequence: Int,
                         val day: Int,
                         @DateAnnotation
                         @SerializedName("start_at")
                         var startAt: Date,
                         @DateAnnotation
                         @SerializedName("end_at")
                         var endAt: Date,
                         val status: String?,
                         @DateAnnotation
                         @SerializedName("signed_at")
                         val signedAt: Date?,
                         @DateAnnotation
                         @SerializedName("updated_at")
                         val updatedAt: Date?,
                         @SerializedName("signature_url")
                         val signatureUrl: String?,
                         @SerializedName("registration")
                         val registration: Registration?
)
