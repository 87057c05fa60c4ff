/*
 * Login result read by Gson: a token, the trainee user taken from the trainee_user key, and the
 * linked trainees and organisations.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.model.mapper.TraineeOrganisationMapper

data class ResponseLoginTrainee(
    val token: String?,
    @SerializedName("trainee_user")
    val traineeUser: TraineeUser,
    val trainees: List<LoginTrainee>?,
    val organizations: List<TraineeOrganisationMapper>?
)
