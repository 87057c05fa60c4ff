/*
 * Describes a trainer as decoded by Gson: SerializedName maps the snake_case keys, and the update
 * time is marked with DateAnnotation like other dates in this package.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

/**
 * Only title, phone and organization are nullable.
 */
data class Trainer(
    val id: Int,
    val title: String?,
    val lastname: String,
    val firstname: String,
    val email: String,
    val phone: String?,
    @DateAnnotation
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("has_enabled_alerts")
    val hasEnableAlerts: Boolean,
    @SerializedName("has_password")
    val hasPassword: Boolean,
    val organization: Organization?
)
