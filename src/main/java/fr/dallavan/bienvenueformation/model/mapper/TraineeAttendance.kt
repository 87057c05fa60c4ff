/*
 * Holds one attendance record parsed from JSON. Gson's @SerializedName maps each snake_case key to
 * a camelCase property, while unannotated properties such as id, sequence and status are matched
 * by their own names.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.api.DateAnnotation

import java.util.Date

/**
 * The JSON key "day" fills dayId, so here the property name differs from its key. Nullable types
 * accept a JSON null. id, traineeId, sequence and dayId are declared as non-null Int. Being a data
 * class, two records with equal fields compare equal, and copy can change a single field.
 */
data class TraineeAttendance(
    val id: Int,
    @SerializedName("trainee_id")
    val traineeId: Int,
    @SerializedName("replaced_by_id")
    val replacedById: Int?,
    @SerializedName("section_id")
    val sectionId: Int?,
    @SerializedName("updated_at")
    @DateAnnotation val updatedAt: Date?,
    @SerializedName("registration_id")
    val registrationId: Int?,
    val sequence: Int,
    @SerializedName("signed_at")
    @DateAnnotation val signedAt: Date?,
    @SerializedName("signature_url")
    val signatureUrl: String?,
    val status: String?,
    @SerializedName("day")
    val dayId: Int,
    @SerializedName("arrival_lateness")
    val arrivalLateness: Int?,
    @SerializedName("departure_earliness")
    val departureEarliness: Int?,
    @SerializedName("signature_status")
    val signatureStatus: String?,
    @SerializedName("status_updated_at")
    @DateAnnotation val statusUpdatedAt: String?,
    @SerializedName("last_updated_timestamp")
    @DateAnnotation val lastUpdatedTimestamp: String?,
    @SerializedName("meal_included")
    val mealIncluded: Boolean?,
    @SerializedName("registration_code")
    val registrationCode: String?
)
