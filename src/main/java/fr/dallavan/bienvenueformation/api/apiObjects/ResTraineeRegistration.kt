/*
 * Holds one page of trainee registrations; here next is a String, while the attendance response
 * types it as a Boolean.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import fr.dallavan.bienvenueformation.model.mapper.TraineeRegistrationMapper

data class ResTraineeRegistration(
    var pagination_token: String?,
    var has_next: Boolean?,
    var next: String?,
    var items: List<TraineeRegistrationMapper>?,
)
