/*
 * Holds one trainee's registration in a section as decoded by Gson, with snake_case JSON keys
 * mapped onto these properties.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only updatedAt and traineeAttendance are nullable.
 */
data class TraineeRegistrationMapper (
    var id: Int,
    @SerializedName("section_id")
    var sectionId: Int,
    @SerializedName("trainee_id")
    var traineeId: Int,
    var code: String,
    @SerializedName("updated_at")
    var updatedAt: Date?,
    @SerializedName("attendances")
    var traineeAttendance: List<TraineeAttendanceVRegistrationMapper>?
)
