/*
 * Gson-mapped reply: a status string under key RESPONSE, plus optional trainers.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import com.google.gson.annotations.SerializedName

data class ResponseInfo(
            @SerializedName("RESPONSE")
            val response : String?,

            val trainers : List<TrainerInfo>?
)
