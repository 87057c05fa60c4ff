/*
 * Holds a comment with optional trainee name and day; the one-argument constructor makes a SECTION
 * entry.
 */
package fr.dallavan.bienvenueformation.model.uiObject

data class CommentUi (
    var comment: String,
    var traineeName: String? = null,
    var dateDay: String? = null,
    var type: CommentUiType
){
    constructor(comment: String): this(comment, null, null, CommentUiType.SECTION)
}
