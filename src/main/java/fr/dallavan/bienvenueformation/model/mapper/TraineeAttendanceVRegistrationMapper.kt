/*
 * Holds a lighter attendance record that Gson reads from snake_case JSON, without the trainee or
 * registration details.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.api.DateAnnotation

import java.util.Date

data class TraineeAttendanceVRegistrationMapper (
    val id: Int,
    val sequence: Int,
    @SerializedName("day") val dayNumber: Int,
    val status: String?,
    @SerializedName("updated_at") @DateAnnotation val updatedAt: Date?,
    @SerializedName("signature_url") val signatureUrl: String?,
    @SerializedName("signature_status") val signatureStatus: String?
)
