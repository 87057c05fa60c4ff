/*
 * Pairs one survey id with a replaceable list of registration ids.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class SurveyEntriesBody(
	val survey_id : Int,
	var registrations_ids : List<Int>
)
