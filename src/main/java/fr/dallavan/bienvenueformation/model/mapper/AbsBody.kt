/*
 * Mutable holder of three optional text values, each null by default.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class AbsBody(
    var file: String? = null,
    var reason: String? = null,
    var note: String? = null
)
