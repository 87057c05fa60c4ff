/*
 * Parses a verification mode string into TraineeAppVerificationModeEnum.
 */
package fr.dallavan.bienvenueformation.model.enums

object TraineeAppVerificationModeTools {

    /**
     * Matches on the enum's value strings. A null, empty or unrecognised type returns NONE, so the
     * caller never gets an error for bad input.
     */
    fun stringToEnum(type: String?): TraineeAppVerificationModeEnum {
        return when(type) {
            TraineeAppVerificationModeEnum.NONE.value -> TraineeAppVerificationModeEnum.NONE
            TraineeAppVerificationModeEnum.GEOLOCATION.value -> TraineeAppVerificationModeEnum.GEOLOCATION
            TraineeAppVerificationModeEnum.TURNING_QR_CODE.value -> TraineeAppVerificationModeEnum.TURNING_QR_CODE
            else -> TraineeAppVerificationModeEnum.NONE
        }
    }
}
