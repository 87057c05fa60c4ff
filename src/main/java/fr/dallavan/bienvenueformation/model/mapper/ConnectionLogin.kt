/*
 * Mutable pair of a required integer and a required string, compared by value.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class ConnectionLogin(
    var organisation: Int,
    var connectionType: String
)
