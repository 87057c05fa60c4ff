/*
 * Holds one trainee's answers to one questionnaire, along with a flag for whether they were sent.
 */
package fr.dallavan.bienvenueformation.model.data

data class QuestionnaireRes(
    var id: Long,
    val questionnaireId: Int,
    val traineeId: Int,
    var resQuestions: MutableSet<QuestionRes>,
    var isSend: Boolean,


    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionnaireRes) return false

        if (id != other.id) return false
        if (questionnaireId != other.questionnaireId) return false
        if (traineeId != other.traineeId) return false
        // Set comparison goes through QuestionRes equality, which looks only at question ids, so
        // answer text never affects this check.
        if (resQuestions != other.resQuestions) return false
        if (isSend != other.isSend) return false

        return true
    }
}
