/*
 * Holds a status string and a Gson-mapped remote signature id.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class EmailStatus(val status: String, @SerializedName("remote_signature_id") val remoteSignatureId: Int)
