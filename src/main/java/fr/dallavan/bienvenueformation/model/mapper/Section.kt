/*
 * Holds one section as Gson reads it from JSON. Annotated properties map snake_case keys onto
 * camelCase names, while unannotated ones such as training_id or duration_in_minutes must keep the
 * exact JSON key as their name. The nested planning, session, attendance and registration data is
 * parsed into its own types.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import fr.dallavan.bienvenueformation.model.data.PlanningData
import java.util.Date

/**
 * Only code is var, so it alone can be changed after parsing; the nullable properties are the ones
 * allowed to hold null.
 */
data class Section(
    val id: Int,
    @SerializedName("updated_at") @DateAnnotation val updatedAt: Date,
    val training_id: Int?,
    @SerializedName("auto_create_teams_channel") val autoCreateTeamsChannel: Boolean,
    var code: String,
    val duration: Int?,
    val duration_as_float: Double?,
    @SerializedName("planning") @DateAnnotation val planning: PlanningData,
    @SerializedName("start_at") @DateAnnotation val startAt: Date,
    @SerializedName("end_at") @DateAnnotation val endAt: Date,
    val status: String?,
    val duration_in_minutes: Int?,
    val location: String?,
    val address: String?,
    val zipcode: String?,
    val city: String?,
    val country: String?,
    val session: Session,
    val name: String?,
    @SerializedName("trainer_attendances") val trainerAttendances: List<TrainerAttendanceSection>?,
    @SerializedName("trainee_attendances") val traineeAttendances: List<TraineeAttendanceSection>?,
    @SerializedName("trainer_registrations") val trainerRegistrations: List<TrainerRegistrationMapper>?,
)
