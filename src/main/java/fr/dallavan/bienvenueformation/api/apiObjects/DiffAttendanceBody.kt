/*
 * Pairs lists of trainee and trainer attendance ids; only the trainer list can be reassigned.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class DiffAttendanceBody(
        val traineeAttendancesIds: List<Int>,
        var trainerAttendancesIds: List<Int>
)
