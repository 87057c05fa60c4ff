/*
 * Pairs an availability flag with an email value string.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

data class EmailInfo(
    var available: Boolean,
    var value: String
)
