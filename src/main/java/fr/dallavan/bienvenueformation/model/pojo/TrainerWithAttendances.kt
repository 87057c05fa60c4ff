/*
 * Combines a trainer's contact fields with that trainer's attendances and two flags, emarged and
 * selected, which start false and are changed by callers.
 */
package fr.dallavan.bienvenueformation.model.pojo

import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance

data class TrainerWithAttendances (
    var id: Int,
    var title: String?,
    var lastname: String,
    var firstname: String,
    var email: String?,
    var phone: String?,
    var hasEnableAlerts: Boolean,
    var hasPassword: Boolean
) {
    var emarged: Boolean = false
    var selected: Boolean = false
    var attendances: HashMap<Int, TrainerAttendance> = HashMap<Int, TrainerAttendance>()


    /**
     * Copies each Trainer field into the primary constructor, then seeds the map with one
     * attendance.
     */
    constructor(t: Trainer, trainerAttendance: TrainerAttendance) : this(
        t.id, t.title, t.lastname, t.firstname, t.email, t.phone, t.hasEnableAlerts, t.hasPassword
    ) {
        addAttendance(trainerAttendance)
    }


    // Attendances are keyed by their sequence number
    fun addAttendance(trainerAttendance: TrainerAttendance) {
        // A second attendance with the same sequence replaces the earlier one.
        attendances[trainerAttendance.sequence] = trainerAttendance
    }
}
