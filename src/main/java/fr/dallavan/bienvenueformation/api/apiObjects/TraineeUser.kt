/*
 * Groups a trainee's email, language and uuid as read-only strings.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class TraineeUser(
        val email: String,
        val language: String,
        val uuid: String
)
