/*
 * Request body with email, access token, device id and optional organization.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class PostAxureLogin(
    val email: String,
    val access_token: String,
    val device_uid: String,
    val organization_id: Int?
)
