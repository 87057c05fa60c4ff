/*
 * Carries one flag telling whether a token is almost expired.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class TokenState(val almost_expired:Boolean)
