/*
 * Request body describing the device and app for a trainer, where only browser may be null.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class PostHandshake(
    val trainer_id: Int,
    val device_uid: String,
    val type: String,
    val os: String,
    val os_version: String,
    val device_name: String,
    val model: String,
    val browser: String?,
    val app_version: String
)
