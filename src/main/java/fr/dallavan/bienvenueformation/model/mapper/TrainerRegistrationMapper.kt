/*
 * Carries a trainer's id and names, which Gson reads from JSON keys prefixed with trainer_.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class TrainerRegistrationMapper(
    var id: Int,
    @SerializedName("trainer_id")
    var trainerId: Int,
    @SerializedName("trainer_firstname")
    var firstname: String,
    @SerializedName("trainer_lastname")
    var lastname: String
)
