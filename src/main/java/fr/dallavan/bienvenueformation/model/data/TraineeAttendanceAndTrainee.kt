/*
 * Flat row pairing an attendance remote id with the trainee's name and email.
 */
package fr.dallavan.bienvenueformation.model.data

data class TraineeAttendanceAndTrainee(
    var traineeAttendanceRemoteId: Int,
    var lastname: String,
    var firstname: String,
    var email: String,
)
