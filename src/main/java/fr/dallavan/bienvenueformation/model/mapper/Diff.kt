/*
 * Two nullable lists of integer ids, one for trainee and one for trainer attendances.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class Diff(
    val deletedTraineeAttendances: List<Int>?,
    val deletedTrainerAttendances: List<Int>?
)
