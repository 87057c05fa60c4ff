/*
 * Groups an email address with a device's identifier and name.
 */
package fr.dallavan.bienvenueformation.model.data

data class PostInfo(
    var email: String,
    var device_uid: String,
    var device_name: String
)
