/*
 * Gson request body for a password login, carrying email, password, device id and an optional
 * organization id.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PostLoginPassword(
    val email: String,
    val password: String,
    val device_uid: String,
    @SerializedName("organization_id")
    val organizationId: Int? = null
)
