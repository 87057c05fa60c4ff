/*
 * Mutable record of two required names, two optional ids and two nullable status strings.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class AttendanceIU(
    var firstName: String,
    var lastName: String,
    var traineeId: Int?,
    var trainerId: Int?,
    var statusMorning: String?,
    var statusAfternon: String?
)
