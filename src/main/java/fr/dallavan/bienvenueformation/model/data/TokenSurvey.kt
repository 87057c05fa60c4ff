/*
 * Holds a nullable success flag and web token, both reassignable after creation.
 */
package fr.dallavan.bienvenueformation.model.data

data class TokenSurvey (
    var success: Boolean?,
    var webToken: String?
)
