/*
 * Gson payload of an email and device uid, plus an optional id token and organization id, under
 * snake_case keys.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName

data class PostGoogleSSoBody(
    @SerializedName("organization_id") val organizationId: Int? = null,
    val email: String,
    @SerializedName("id_token") val id_token: String? = null,
    @SerializedName("device_uid") val deviceUid: String,
)
