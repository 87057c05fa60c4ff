/*
 * Builds one login-flow request: mission picks the step, type defaults to connect, and the other
 * optional fields stay null unless given.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PostLogin(
    val mission: String,
    val email: String?,
    @SerializedName("device_uid") val deviceUid: String,
    @SerializedName("device_name") val deviceName: String? = null,
    @SerializedName("organization_id") val organizationId: Int? = null,
    val code: String? = null,
    val type: String = TYPE_CONNECT
) {
    companion object {
        /**
         * These are the allowed values for type, and TYPE_CONNECT is the constructor default.
         */
        const val TYPE_CONNECT = "connect"
        const val TYPE_PASSWORD_CHANGE = "password_change"
        const val TYPE_PASSWORD_DELETE = "password_delete"

        const val SEND_METHOD_PIN_CODE = "pin-code"
    }
}
