/*
 * Links an edit id and a trainee id, read from trainee_id, to its PendingData.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class PendingEdit(
    val id: Int,
    @SerializedName("trainee_id")val traineeId:Int,
    val data : PendingData
)
