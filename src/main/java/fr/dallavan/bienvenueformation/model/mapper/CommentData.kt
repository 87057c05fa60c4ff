/*
 * Immutable comment record; only the attendance id may be null, all else required.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class CommentData(
    val content: String,
    val day: Int,
    val id: Int,
    val trainee_attendance_id: Int?,
    val updated_at: Int
)
