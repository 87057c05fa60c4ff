/*
 * Encodes four colour names as combinations of a view's activated and enabled flags; for example,
 * blue is activated but disabled.
 */
package fr.dallavan.bienvenueformation.utils

import android.view.View

object ColorsTools {

    const val RED = "red"
    const val BLUE = "blue"
    const val GREEN = "green"
    const val GRAY = "gray"


    fun setColor(view: View, color: String){
        // Any other string leaves both flags as they were.
        when (color) {
            RED -> {
                view.isActivated = false
                view.isEnabled = true
            }
            BLUE -> {
                view.isActivated = true
                view.isEnabled = false
            }
            GRAY -> {
                view.isActivated = false
                view.isEnabled = false
            }
            GREEN -> {
                view.isActivated = true
                view.isEnabled = true
            }
        }
    }
}
