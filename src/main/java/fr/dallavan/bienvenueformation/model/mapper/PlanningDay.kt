/*
 * Groups one day's slots with its optional date and day number.
 */
package fr.dallavan.bienvenueformation.model.mapper

import java.util.Date

data class PlanningDay(
    var date: Date?,
    var day_number: Int?,
    var slots: List<Slots>
)
