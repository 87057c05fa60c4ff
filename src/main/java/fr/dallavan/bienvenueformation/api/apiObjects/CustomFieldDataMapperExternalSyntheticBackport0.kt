/*
 * Declares an empty singleton object with no members or state.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

object CustomFieldDataMapperExternalSyntheticBackport0
