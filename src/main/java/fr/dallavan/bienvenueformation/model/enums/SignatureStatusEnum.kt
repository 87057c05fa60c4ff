/*
 * Maps signature outcomes to codes, where PRESENTED is stored as "signed".
 */
package fr.dallavan.bienvenueformation.model.enums

enum class SignatureStatusEnum(val value: String) {
    ATTENDANCE_SIGNATURE_ABSENT("absent"),
    ATTENDANCE_SIGNATURE_PRESENTED("signed"),
    ATTENDANCE_SIGNATURE_MISSING("missing")
}
