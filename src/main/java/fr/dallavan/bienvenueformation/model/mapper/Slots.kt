/*
 * Maps one scheduled slot read through Gson: start and end times as Dates, plus sequence, name,
 * duration and status, all nullable so a missing key leaves null.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

data class Slots(
    @SerializedName("start_at") @DateAnnotation val startAt: Date?,
    @SerializedName("end_at") @DateAnnotation val endAt: Date?,
    @SerializedName("sequence") @DateAnnotation val sequence: Int?,
    @SerializedName("name")  @DateAnnotation val name: String?,
    @SerializedName("duration") @DateAnnotation val duration: Int?,
    @SerializedName("status")  @DateAnnotation val status: String?,
)
