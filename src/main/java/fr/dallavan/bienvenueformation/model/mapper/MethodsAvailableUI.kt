/*
 * Groups a type, name and value; only type and name can be reassigned.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class MethodsAvailableUI(
    var type: String,
    var name: String,
    val value: String,
)
