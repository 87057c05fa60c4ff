/*
 * Immutable value of two required integers and a flag that may be null.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class CollectiveSignatureBody(
    val sequence: Int,
    val day: Int,
    val confidential: Boolean?
)
