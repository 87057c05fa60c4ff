/*
 * Holds one nullable Date that Gson reads and writes under the key updated_at, also tagged with
 * DateAnnotation.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

data class DeleteSignBody(
    @SerializedName("updated_at")
    @DateAnnotation
    val updatedAt: Date?,

)
