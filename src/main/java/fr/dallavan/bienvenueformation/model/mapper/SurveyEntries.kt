/*
 * Pairs a survey entry's id, name and type; only id is reassignable.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class SurveyEntries(
    var id: Int,
    val name: String,
    val type: String
)
