/*
 * Immutable pair of two required strings, named in snake_case as properties.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class DeletPasswordBody(
    val device_uid: String,
    val code: String,
)
