/*
 * Gives each justification state an internal name, the string used by the backend and a string
 * resource id for display.
 */
package fr.dallavan.bienvenueformation.model.enums

import fr.dallavan.bienvenueformation.R

enum class JustificationStatusEnum(var value: String, var backValue: String, var translate : Int){
    /**
     * Its backend value is the literal text "null" rather than a Kotlin null.
     */
    NOT_JUSTIFY("NOT_JUSTIFY", "null", R.string.abs_status_not_justify),
    SEND("SEND", "send", R.string.abs_status_send),
    ACCEPTED("ACCEPTED", "accepted", R.string.abs_status_send),
    REJECTED("REJECTED", "rejected", R.string.abs_status_send),
    JUSTIFY("JUSTIFY", "jutified", R.string.abs_status_justify),
    UNKNOWN("UNKNOWN", "UNKNOWN", R.string.abs_status_unknown)
}
