/*
 * Pairs an element of any type with its position.
 */
package fr.dallavan.bienvenueformation.model.uiObject

data class EmargerElementSelected(
    var elem: Any,
    var position: Int
)
