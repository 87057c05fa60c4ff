/*
 * A training's id, title and code, all held in mutable properties.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class TrainingPdf(
        var id: Int,
        var title: String,
        @SerializedName("code") var code: String
)
