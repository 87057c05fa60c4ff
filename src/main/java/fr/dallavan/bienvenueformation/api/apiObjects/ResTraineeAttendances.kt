/*
 * Holds one page of trainee attendance items, with nullable pagination fields for fetching further
 * pages.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance

data class ResTraineeAttendances(
    var pagination_token: String?,
    var has_next: Boolean?,
    var next: Boolean?,
    var items: List<TraineeAttendance>?,
)
