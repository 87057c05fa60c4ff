/*
 * Mutable Gson-mapped session record; the JSON key remote_id fills remoteId, next to its
 * TrainingPdf and code.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class SessionPdf(
    var id: Int,

    @SerializedName("remote_id")
    var remoteId: Int,

    var training: TrainingPdf,

    var code: String

)
