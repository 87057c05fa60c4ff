/*
 * Person details where both names are required, and email, establishment and phone may be null.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class PendingData(
    val firstname: String,
    val lastname: String,
    val email: String?,
    val establishment: String?,
    val phone: String?
)
