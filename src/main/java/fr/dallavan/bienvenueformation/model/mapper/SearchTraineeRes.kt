/*
 * Groups trainees with a total count; next and maxUpdatedAt may be null, items may not.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

data class SearchTraineeRes( @SerializedName("max_updated_at")var maxUpdatedAt:Int?,
                             var next: String?,
                             var total:Int,
                             var items: MutableList<Trainee>)
