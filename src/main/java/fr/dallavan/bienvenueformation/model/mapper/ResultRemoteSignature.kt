/*
 * Carries the outcome of a remote signature for one attendance, as parsed by Gson.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

/**
 * Only attendanceId and success are non-null; the other fields may be absent.
 */
data class ResultRemoteSignature( @SerializedName("attendance_id") val attendanceId: Int,
                                  val success: Boolean,
                                  val code: Int?,
                                  val message: String?,
                                  @SerializedName("remote_signature") val remoteSignature: RemoteSignature?)
