/*
 * Lists how a trainee app may sign, each with a string code.
 */
package fr.dallavan.bienvenueformation.model.enums

enum class TraineeAppSigningModeEnum(val value: String) {
    WITH_CALL_ROLL("call_roll"),
    AUTONOMY("autonomy"),
    NOT_ALLOWED("not_allowed")
}
