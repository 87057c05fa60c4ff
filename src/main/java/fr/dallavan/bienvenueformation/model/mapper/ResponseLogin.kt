/*
 * Login reply read by Gson: the RESPONSE key fills response, next to an optional token and
 * trainer. The constants are the status strings response is checked against. The last three sit
 * outside the class, so code uses them without the ResponseLogin prefix.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class ResponseLogin(
    @SerializedName("RESPONSE")
    val response: String?, // Ex: SUCCESS ||  NOT_GENERATED || INVALID_ACCES
    val token: String?,
    val trainer: Trainer?
) {
    companion object {
        /**
         * Unlike the other constants, this one is a plain-text message rather than an upper-case
         * code.
         */
        const val NOT_MAIL = "Trainer could not be found"

        const val NOT_VALIDATED = "NOT_VALIDATED"

        const val INVALID_CREDENTIALS = "INVALID_CREDENTIALS"
        const val PASSWORD_DISABLED = "PASSWORD_DISABLED"

        const val DEVICE_BLOCKED = "DEVICE_BLOCKED"

        const val PIN_REQUEST_REQUIRED = "PIN_REQUEST_REQUIRED"
        const val WAITING_DELAY = "WAITING_DELAY"
        const val NOT_GENERATED = "NOT_GENERATED"

        const val PIN_ALREADY_GENERATED = "PIN_ALREADY_GENERATED"

        const val EXPIRED = "EXPIRED"
        const val NOT_VALID = "NOT_VALID"

        const val NO_VALID_TOKEN = "NO_VALID_TOKEN"
        const val INVALID_ACCES = "INVALID_ACCES"
    }
}

const val SUCCESS = "SUCCESS"

const val VALID_TOKEN_EXISTS = "VALID_TOKEN_EXISTS"
const val ORGANIZATION_REQUIRED = "ORGANIZATION_REQUIRED"
