/*
 * Holds one trainee record for Gson mapping, where SerializedName ties the snake_case JSON keys to
 * the two camelCase properties.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

/**
 * Only id, lastname, firstname and updatedAt are non-nullable, so every other field may be absent.
 */
data class Trainee(
    val id: Int,
    val title: String?,
    val lastname: String,
    val firstname: String,
    val email: String?,
    val establishment: String?,
    @SerializedName("registration_reference")
    val registrationReference: String?,
    val phone: String?,
    val address: String?,
    val zipcode: String?,
    val city: String?,
    val country: String?,
    @SerializedName("updated_at")
    @DateAnnotation
    val updatedAt: Date
)
