/*
 * Holds an availability flag alongside a string value, both mutable.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

data class SMSInfo (var available : Boolean, var value : String)
