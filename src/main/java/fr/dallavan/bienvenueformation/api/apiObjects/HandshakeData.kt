/*
 * Combines the API version info with a token state in one value.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class HandshakeData(val api_info: ApiInfo, val token_state: TokenState)
