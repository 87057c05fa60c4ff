/*
 * Exception whose message is whatever text the thrower passes in.
 */
package fr.dallavan.bienvenueformation.model.exception

class NotLogException(errorMessage: String) : Exception(errorMessage)
