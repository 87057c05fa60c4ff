/*
 * Holds optional extra error fields, each read from a snake_case key named by Gson's
 * SerializedName.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import java.util.Date

/**
 * Every field is nullable, so the attempt date, attempt count and organization id may each be
 * absent.
 */
data class DataApiError(
    @SerializedName("last_attempt_date") @DateAnnotation val lastAttemptDate: Date?,
    @SerializedName("nb_of_attempt") val nbOfAttempt: Int?,
    /**
     * Id of the organization
     */
    @SerializedName("organization_id") val organizationId: Int?
)
