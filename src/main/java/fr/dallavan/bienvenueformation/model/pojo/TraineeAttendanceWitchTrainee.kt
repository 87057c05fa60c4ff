/*
 * Adds the trainee's name and email to an attendance, plus a questionnaire flag that is null until
 * set.
 */
package fr.dallavan.bienvenueformation.model.pojo

import fr.dallavan.bienvenueformation.model.data.TraineeAttendance

class TraineeAttendanceWitchTrainee  : TraineeAttendance() {
    var traineeLastname = String()
    var traineeFirstname = String()
    var traineeEmail = String()
    var questionnaireIsSend: Boolean? = null
}
