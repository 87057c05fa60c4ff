/*
 * Gson fills these two nullable strings from the url_redirection and secret_token keys.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class ResponseSSO(
    @SerializedName("url_redirection")
    var urlRedirection: String?,

    @SerializedName("secret_token")
    var secretToken: String?
)
