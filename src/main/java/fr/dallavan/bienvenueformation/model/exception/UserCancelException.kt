/*
 * Message-free exception; catchers can recognise it only by its class.
 */
package fr.dallavan.bienvenueformation.model.exception

class UserCancelException : Exception()
