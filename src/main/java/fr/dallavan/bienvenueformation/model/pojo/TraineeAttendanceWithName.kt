/*
 * Adds a name and an email to an attendance, each starting empty.
 */
package fr.dallavan.bienvenueformation.model.pojo

import fr.dallavan.bienvenueformation.model.data.TraineeAttendance

class TraineeAttendanceWithName : TraineeAttendance() {
    var lastname = ""
    var firstname = ""
    var email = ""
}
