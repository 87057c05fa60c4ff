/*
 * Models an error reply with a status code, a title, a type and lists of messages keyed by name.
 */
package fr.dallavan.bienvenueformation.model.data

data class PostEvaluationError(
    var status: Int,
    var title: String?,
    val type: String?,
    val errors: Map<String,List<String>>
){
    companion object{
        const val TYPE_VALIDATE_ERROR = "validation_error"
        const val TYPE_INVALID_ACTION = "invalid_action"
    }
}
