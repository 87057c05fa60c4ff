/*
 * Holds an attendance record in a second JSON shape, parsed by Gson like TraineeAttendance but
 * with the trainee embedded as a full Trainee object.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.api.DateAnnotation

import java.util.Date

/**
 * Here day keeps its JSON name and sectionId is non-null. No replacedById, lateness or
 * timestamp-string properties are declared, so Gson skips those keys when parsing.
 */
data class TraineeAttendanceBis(
    val id: Int,
    val sequence: Int,
    val day: Int,
    val trainee: Trainee,
    val status: String?,
    @DateAnnotation @SerializedName("signed_at") val signedAt: Date?,
    @DateAnnotation @SerializedName("updated_at") val updatedAt: Date?,
    @SerializedName("section_id") val sectionId: Int,
    @SerializedName("signature_status") val signatureStatus: String?,
    @SerializedName("signature_url") val signatureUrl: String?,
    @SerializedName("registration_id") val registrationId: Int?,
    @SerializedName("meal_included")
    val mealIncluded: Boolean?,
    @SerializedName("registration_code")
    val registrationCode: String?
)
