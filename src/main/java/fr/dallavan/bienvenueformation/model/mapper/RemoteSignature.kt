/*
 * One signature read from the server, linked to its attendance by attendance_id, with an optional
 * status and update date.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

data class RemoteSignature(
    val id: Int,

    @SerializedName("attendance_id")
    val attendanceId: Int,

    val status: String?,

    @DateAnnotation
    @SerializedName("updated_at")
    val updatedAt: Date?
)
