/*
 * Gson login request body that identifies the device by uid and optionally by name and
 * organization.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PostLoginV2(
  val email: String?,
  @SerializedName("device_uid")
  val deviceUid: String,
  @SerializedName("device_name")
  val deviceName: String? = null,
  @SerializedName("organization_id")
  val organizationId: Int? = null,
  val type: String = TYPE_CONNECT,
  val send_method: String = TYPE_CONNECT
) {
  companion object {
      /**
       * Default used for both the type and send_method fields.
       */
      const val TYPE_CONNECT = "connect"
  }
}
