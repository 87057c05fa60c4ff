/*
 * Holds one session as Gson reads it from JSON, mapping snake_case keys such as start_at onto
 * Kotlin properties, with a nested Training.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

/**
 * Only entityName, code and city may be null; the three dates and training are declared non-null.
 */
data class Session(
    val id: Int,
    @SerializedName("entity_name")
    val entityName: String?,
    @SerializedName("code")
    val code: String?,
    val city: String?,

    @DateAnnotation
    @SerializedName("start_at")
    val startAt: Date,
    @DateAnnotation
    @SerializedName("end_at")
    val endAt: Date,
    @DateAnnotation
    @SerializedName("updated_at")
    val updatedAt: Date,

    val training: Training
)
