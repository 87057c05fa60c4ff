/*
 * Maps an organisation's uuid and its nested trainee_app_settings JSON object for Gson to read.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class TraineeOrganisationMapper(
        val uuid: String,
        @field:SerializedName("trainee_app_settings") var traineeAppSettings: TraineeAppSettings
)
