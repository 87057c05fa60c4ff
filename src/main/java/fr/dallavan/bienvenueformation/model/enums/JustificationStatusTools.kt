/*
 * Turns a backend justification string back into its enum constant.
 */
package fr.dallavan.bienvenueformation.model.enums

object JustificationStatusTools {
    /**
     * Compares the input against each constant's backValue in turn. For example "accepted" returns
     * ACCEPTED, and both "null" and an empty input return NOT_JUSTIFY. Any other text falls
     * through to UNKNOWN, so the function never fails.
     */
    fun backValueToEnum(backValue: String): JustificationStatusEnum {
        return when (backValue) {
            JustificationStatusEnum.NOT_JUSTIFY.backValue -> JustificationStatusEnum.NOT_JUSTIFY
            JustificationStatusEnum.SEND.backValue -> JustificationStatusEnum.SEND
            JustificationStatusEnum.JUSTIFY.backValue -> JustificationStatusEnum.JUSTIFY
            JustificationStatusEnum.ACCEPTED.backValue -> JustificationStatusEnum.ACCEPTED
            JustificationStatusEnum.REJECTED.backValue -> JustificationStatusEnum.REJECTED
            "" -> JustificationStatusEnum.NOT_JUSTIFY
            else -> JustificationStatusEnum.UNKNOWN
        }
    }
}
