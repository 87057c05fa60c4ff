/*
 * Request body holding only the device id, sent by Gson as device_uid.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

class PostDemo(@SerializedName("device_uid") val deviceUid: String)
