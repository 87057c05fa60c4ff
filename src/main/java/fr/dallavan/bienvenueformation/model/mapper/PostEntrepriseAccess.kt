/*
 * Sends an optional code with the device id, named device_uid in JSON.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PostEntrepriseAccess(
    val code: String?,
    @SerializedName("device_uid") val deviceUid: String
)
