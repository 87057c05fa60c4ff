/*
 * Holds a trainer's name, an optional title and an optional organization.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class TrainerTruncate(
    val title: String?,
    val lastname: String,
    val firstname: String,
    val organization: Organization?
)
