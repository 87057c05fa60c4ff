/*
 * Organisation name plus optional settings, nested inside a short survey.
 */
package fr.dallavan.bienvenueformation.model.data

data class ShortOrganisation(val name: String?, val settings: ShortSetting?)
