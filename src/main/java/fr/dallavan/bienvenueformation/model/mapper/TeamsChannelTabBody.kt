/*
 * Pairs a signature URL with a section id; both are required and cannot be reassigned.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class TeamsChannelTabBody(
    val signature_url : String,
    val section_id : Int
)
