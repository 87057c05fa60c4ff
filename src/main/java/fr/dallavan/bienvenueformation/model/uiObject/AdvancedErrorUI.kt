/*
 * Holds optional user and error details, each defaulting to null.
 */
package fr.dallavan.bienvenueformation.model.uiObject

data class AdvancedErrorUI(
    var userType: String? = null,
	var userId: String? = null,
    var email: String? = null,
    var errorDescription: String? = null
)
