/*
 * Gson request body for an SSO login, where the redirect URL and SSO value are var so callers can
 * set them after construction.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PostSSO(
    val email: String?,
    @SerializedName("device_uid")
    val deviceUid: String,

    @SerializedName("organization_id")
    val organizationId: Int? = null,
    @SerializedName("app_redirect_url")
    var appRedirectURL: String? = null,
    @SerializedName("sso_value")
    var ssoValue: String? = null
)
