/*
 * Names three verification modes, each paired with the lowercase string that stands for it.
 */
package fr.dallavan.bienvenueformation.model.enums

enum class TraineeAppVerificationModeEnum(val value: String) {
    NONE("none"),
    GEOLOCATION("geolocation"),
    TURNING_QR_CODE("turning_qr_code")
}
