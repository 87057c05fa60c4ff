/*
 * Describes one attendance entry as Gson reads it from JSON, with the trainee it belongs to nested
 * inside. The field-targeted SerializedName annotations bind snake_case keys such as signed_at to
 * the camelCase properties.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.api.DateAnnotation

import java.util.Date

data class TraineeAttendanceSection(
        val id: Int,
        @field:SerializedName("replaced_by_id") val replacedById: Int?,
        @field:SerializedName("registration_id") val registrationId: Int?,
        val sequence: Int,
        val day: Int,
        val trainee: Trainee,
        val status: String?,
        @field:SerializedName("signed_at") @DateAnnotation val signedAt: Date?,
        @field:SerializedName("updated_at") @DateAnnotation val updatedAt: Date?,
        @field:SerializedName("signature_url") val signatureUrl: String?,
        @field:SerializedName("signature_status") val signatureStatus: String?,
        @field:SerializedName("meal_included") val mealIncluded: Boolean?,
        @field:SerializedName("registration_code") val registrationCode: String?
)
