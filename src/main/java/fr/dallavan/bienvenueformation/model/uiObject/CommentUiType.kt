/*
 * Tells which of two kinds a CommentUi entry is.
 */
package fr.dallavan.bienvenueformation.model.uiObject

enum class CommentUiType {
    SECTION,
    TRAINEE
}
