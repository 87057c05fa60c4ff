/*
 * A named list of questions, plus three status strings defined alongside it.
 */
package fr.dallavan.bienvenueformation.model.data

data class Questionnaire(
    var id: Int,
    var name: String,
    var questions: List<Question>
) {

    companion object {
        const val VALIDATE = "VALIDATE"
        const val INCOMPLETE = "INCOMPLETE"
        const val NONE = "NONE"

    }


}
