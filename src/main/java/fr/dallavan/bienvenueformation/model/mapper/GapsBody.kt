/*
 * Carries optional arrival lateness and departure earliness values; either may be null.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class GapsBody (

    var arrival_lateness: Int?,
    var departure_earliness :Int?
)
