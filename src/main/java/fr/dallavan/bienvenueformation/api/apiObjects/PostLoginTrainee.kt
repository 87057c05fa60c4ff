/*
 * Holds login fields that Gson writes under the annotated snake_case keys.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName

data class PostLoginTrainee (
    val email: String?,
    @SerializedName("device_uid")
    val deviceUid: String,
    @SerializedName("device_name")
    val deviceName: String? = null,
    val type: String = "connect",
    val send_method: String = "connect"
)
