/*
 * Holds optional string lists keyed to phone and email.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class ValidationError(
        val phone : List<String>?,
        val email : List<String>?
)
