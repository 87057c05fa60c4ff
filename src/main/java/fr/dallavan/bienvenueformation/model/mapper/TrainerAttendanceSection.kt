/*
 * Holds one timed attendance slot of a trainer, read from JSON by Gson, with snake_case keys
 * mapped to camelCase properties and each date field marked with DateAnnotation.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

/**
 * startAt and endAt are var, so they can be reassigned after parsing; the sign-off fields and
 * registration are nullable.
 */
data class TrainerAttendanceSection(
    val id: Int,
    val sequence: Int,
    val day: Int,
    @DateAnnotation
    @SerializedName("start_at")
    var startAt: Date,
    @DateAnnotation
    @SerializedName("end_at")
    var endAt: Date,
    val trainer:Trainer,
    val status:String?,
    @DateAnnotation
    @SerializedName("signed_at")
    val signedAt: Date?,
    @DateAnnotation
    @SerializedName("updated_at")
    val updatedAt: Date?,
    @SerializedName("signature_url")
    val signatureUrl:String?,
    @SerializedName("registration")
    val registration: Registration?
)
