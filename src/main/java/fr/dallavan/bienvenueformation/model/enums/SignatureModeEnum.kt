/*
 * Lists the display states of the signature screen, with no associated values.
 */
package fr.dallavan.bienvenueformation.model.enums

enum class SignatureModeEnum {
    LOADING,
    EMPTY,
    EXISTING,
    ONGOING,
    ONGOING_EXISTING,
    ERROR
}
