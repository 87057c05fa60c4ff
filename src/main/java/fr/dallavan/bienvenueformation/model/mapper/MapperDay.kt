/*
 * Holds one training day as read from JSON with Gson. Each property marked with SerializedName is
 * filled from the snake_case key it names, and the three date fields also carry DateAnnotation.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.api.DateAnnotation

import java.util.Date

/**
 * Duration and status have no SerializedName, so their JSON keys are their own property names. The
 * var fields can be reassigned after parsing, but the val fields cannot.
 */
data class MapperDay(
    @SerializedName("day_number") var dayNumber: Int,
    @SerializedName("section_id") var sectionId: Int,
    @SerializedName("training_id") var trainingId: Int,
    @SerializedName("training_code") var trainingCode: String?,
    @SerializedName("training_title") var trainingTitle: String?,
    @SerializedName("session_id") var sessionId: Int,
    @SerializedName("entity_name") var entityName: String?,
    @SerializedName("start_at") @DateAnnotation var startAt: Date,
    @SerializedName("end_at") @DateAnnotation var endAt: Date,
    @SerializedName("day_date") @DateAnnotation var date: Date,
    var duration: Int?,
    @SerializedName("session_remote_id") val sessionRemoteId: Int?,
    @SerializedName("section_remote_id") val sectionRemoteId: Int?,
    @SerializedName("session_code") val sessionCode: String?,
    @SerializedName("section_code") val sectionCode: String?,
    val status: String
    )
