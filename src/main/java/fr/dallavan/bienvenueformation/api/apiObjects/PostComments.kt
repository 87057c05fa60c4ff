/*
 * Holds a comment's text, day and trainee attendance id for Gson JSON conversion.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.api.DateAnnotation

import java.util.Date

/**
 * Only content has a non-null default, the empty string.
 */
data class PostComments(
    @DateAnnotation @SerializedName("updated_at") val updatedAt: Date?,
    var content: String = "",
    var day: Int? = null,
    var trainee_attendance_id: Int? = null
)
