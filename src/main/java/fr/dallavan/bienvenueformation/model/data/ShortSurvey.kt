/*
 * Condensed survey: its questions, organisation, scoring thresholds, anonymity flag and whether
 * correct answers are shown.
 */
package fr.dallavan.bienvenueformation.model.data

data class ShortSurvey(val id: Int?, val name: String?, val questions: List<Question>, val anonymous_response: Boolean?, val organization: ShortOrganisation?, val scale_score: Int?, val validity_minimum_score: Int?, val show_correct_answers: Boolean)
