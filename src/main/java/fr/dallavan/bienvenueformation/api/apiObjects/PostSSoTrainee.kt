/*
 * Holds SSO fields; only ssoValue is renamed for Gson and may stay null.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName

data class PostSSoTrainee (
      var email: String,
      var device_uid: String,
      var app_redirect_url: String,
      @SerializedName("sso_value")
      var ssoValue : String?=null
)
