/*
 * Pairs a token string with a Trainer value.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class Login(val token: String, val trainer : Trainer)
