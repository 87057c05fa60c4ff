/*
 * Groups a survey with an optional trainee and a changeable web token.
 */
package fr.dallavan.bienvenueformation.model.data

data class SurveyEnytries(
    val survey: ShortSurvey,
    val trainee: ShortTrainee?,
    var web_token: String?,
)
