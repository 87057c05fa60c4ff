/*
 * Holds one training as read from JSON with Gson, where each SerializedName ties a snake_case key
 * to its property.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

data class Training(
    val id: Int,
    val title: String,
    val code: String,

    @SerializedName("entity_name")
    val entityName: String?,

    @SerializedName("on_site")
    val onSite: Boolean,

    @SerializedName("nb_of_days_float")
    val nbOfDays: String?,

    @SerializedName("technical_sheet")
    val technicalSheet: String?,

    @SerializedName("updated_at")
    @DateAnnotation
    val updatedAt: Date,
)
