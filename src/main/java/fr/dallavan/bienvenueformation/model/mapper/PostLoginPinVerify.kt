/*
 * Gson request body for verifying a login PIN, where email and code may be null and organizationId
 * defaults to null.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PostLoginPinVerify(
    val email: String?,
    @SerializedName("device_uid")
    val deviceUid: String,
    @SerializedName("organization_id")
    val organizationId: Int? = null,
    val code: String? = null
)
