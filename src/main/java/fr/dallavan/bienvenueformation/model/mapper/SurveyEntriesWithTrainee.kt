/*
 * Joins a survey entry to its survey and trainee details; both name fields may be null.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class SurveyEntriesWithTrainee(
    val id: Int,
    val survey_id: Int,
    var survey_name: String?,
    var survey_type: String,
    var trainee_name: String?,
    var trainee_registration_id : Int
)
