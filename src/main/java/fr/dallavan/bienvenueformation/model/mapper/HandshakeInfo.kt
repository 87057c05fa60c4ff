/*
 * Describes the client in a handshake: trainer, device id and name, OS and version, model,
 * optional browser and app version.
 */
package fr.dallavan.bienvenueformation.model.mapper

/**
 * trainer_id defaults to 0 when omitted; only browser is nullable.
 */
data class HandshakeInfo(    val trainer_id : Int = 0,
                             val device_uid: String,
                             val type: String,
                             val os: String,
                             val os_version: String,
                             val device_name: String,
                             val model: String,
                             val browser: String?,
                             val app_version: String
)
