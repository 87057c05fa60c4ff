/*
 * Pairs a text id with an untyped value; nested enums list survey methods and actions.
 */
package fr.dallavan.bienvenueformation.model.data

data class SurveyMethod(
    val idText: Int,
    val type: Any
) {
        enum class SurveyMethodType { EMAIL, COLLECTIVE }
        enum class SurveyActionType {SURVEY, QUESTIONNAIRE, RESPONSE}
    }
