/*
 * Maps attendance states to their string codes, where EXPECTED uses "awaited".
 */
package fr.dallavan.bienvenueformation.model.enums

enum class  AttendanceStatusEnum(val value: String) {
    ATTENDANCE_PRESENT("present"),
    ATTENDANCE_REPLACED("replaced"),
    ATTENDANCE_ABSENT("absent"),
    ATTENDANCE_EXPECTED("awaited"),
}
