/*
 * Smaller section record for Gson, with snake_case keys mapped to camelCase and start and end
 * times kept as Long.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so any field can be reassigned after construction.
 */
data class SectionPdf(
    var id: Int,
    @SerializedName("remote_id") var remoteId: String,
    @SerializedName("session") var session: SessionPdf,
    @SerializedName("start_at") var startAt: Long,
    @SerializedName("end_at") var endAt: Long,
    var code: String,
)
