/*
 * Gson request body with a trainee's profile fields, built either directly or by copying from a
 * Trainee.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.model.data.Trainee

data class PostTrainee(
    val firstname:String,
    val lastname:String,
    val email:String?,
    val establishment:String?,
    val phone:String?,
    val address: String? = null,
    val zipcode: String? = null,
    val city: String? = null,
    val country: String? = null,
    @SerializedName("updated_at")
    var updatedAt: Long? = null
) {
    /**
     * Copies each Trainee field in order, mapping zipCode to zipcode, and always leaves updatedAt
     * null.
     */
    constructor(t: Trainee): this(
        t.firstname, t.lastname, t.email, t.establishment, t.phone,
        t.address, t.zipCode, t.city, t.country, null
    )
}
