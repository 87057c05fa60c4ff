/*
 * Reports an operation's outcome: a success flag, or the failure's exception.
 */
package fr.dallavan.bienvenueformation.utils

interface Callback {
    fun onSuccess(success: Boolean)
    fun onFailure(exception: Exception)
}
