/*
 * Gson fills this list from the JSON "diff" array of integers.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class ResDiffList(
    @SerializedName("diff")
    var diff: List<Int>
)
