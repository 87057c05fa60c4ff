/*
 * Immutable wrapper around one nullable string, compared by value as data.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class AbsenceReason(val value: String?)
