/*
 * Holds one nullable code string and nothing else.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class Registration(
    val code: String?
)
