/*
 * Holds an optional id and message; success is null unless it is passed in.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class SurveyError(
	val id: Int?,
	val message: String?,
	val success: Boolean? = null
)
