/*
 * Gson request body sending a single secret token for SSO validation.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PostSSOValidate(
    @SerializedName("secret_token")
    val secret_token: String)
