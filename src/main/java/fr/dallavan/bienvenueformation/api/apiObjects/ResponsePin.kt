/*
 * Wraps a response whose only field, data, holds a nullable DataPin.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class ResponsePin(
    var data: DataPin?,
)
