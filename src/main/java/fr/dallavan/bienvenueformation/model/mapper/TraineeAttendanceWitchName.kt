/*
 * Pairs a TraineeAttendance with the trainee's first and last names, and all three properties are
 * mutable.
 */
package fr.dallavan.bienvenueformation.model.mapper

import fr.dallavan.bienvenueformation.model.data.TraineeAttendance

data class TraineeAttendanceWitchName (
    var firstname: String,
    var lastname: String,
    var traineeAttendance: TraineeAttendance
)
