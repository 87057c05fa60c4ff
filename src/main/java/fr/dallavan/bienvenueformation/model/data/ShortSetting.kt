/*
 * Holds only an organisation's optional logo URL, nested under ShortOrganisation.
 */
package fr.dallavan.bienvenueformation.model.data

data class ShortSetting(val logo_url: String?)
