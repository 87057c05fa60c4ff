/*
 * Survey header; Gson fills allowCollective from the JSON key allow_collective, and the constants
 * give two type values.
 */
package fr.dallavan.bienvenueformation.model.data

import com.google.gson.annotations.SerializedName

data class Survey (var id: Int, var name: String, @SerializedName("allow_collective") var allowCollective: Boolean?, var type: String) {

    companion object {
        const val TYPE_SURVEY     = "survey"
        const val TYPE_EVALUATION = "evaluation"
    }
}
