/*
 * Adds a trainer's last and first names to an attendance, both starting empty.
 */
package fr.dallavan.bienvenueformation.model.pojo

import fr.dallavan.bienvenueformation.model.data.TrainerAttendance

class TrainerAttendanceWithName : TrainerAttendance() {
    var lastname = ""
    var firstname = ""
}
