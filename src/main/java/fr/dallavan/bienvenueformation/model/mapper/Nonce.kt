/*
 * Wraps one nonce string in an object with a single property.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class Nonce(
    val nonce: String
)
