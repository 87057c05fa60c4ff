/*
 * A trainee reduced to title, last name and first name, each possibly null.
 */
package fr.dallavan.bienvenueformation.model.data

data class ShortTrainee(val title: String?, val lastname: String?, val firstname: String?)
