/*
 * Bundles an error's status, title and type with optional detail, validation errors and extra
 * data.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class ApiError(
    val status: Int,
    val title: String,
    val type: String,
    val detail: String?,
    val errors: ValidationError?,
    val data: DataApiError?
)
