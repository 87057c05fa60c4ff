/*
 * Gson-mapped QR login payload with QR content, Ably token, channel name and secret validation
 * token.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null when its key is absent.
 */
data class LoginQR(@SerializedName(value = "qr_content") val qrContent: String? = null,
                 @SerializedName(value = "ably_token") val ablyToken: String? = null,
                 @SerializedName(value = "ably_channel_name") val ablyChannelName: String? = null,
                 @SerializedName(value = "secret_validation_token") val secretValidationToken: String? = null)
