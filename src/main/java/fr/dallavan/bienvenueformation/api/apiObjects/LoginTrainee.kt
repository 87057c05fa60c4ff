/*
 * Describes a trainee's profile for Gson JSON conversion. SerializedName maps snake_case keys such
 * as updated_at and organization_uuid onto camelCase properties.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName

/**
 * Properties without an annotation use their own names as JSON keys. Every property from updatedAt
 * onward defaults to null, so a constructor call may leave those out.
 */
data class LoginTrainee(
    val id: Int,
    val title: String?,
    val lastname: String,
    val firstname: String,
    val email: String,
    val code: String?,
    val phone: String?,
    @SerializedName("updated_at")
    val updatedAt: Long? = null,
    @SerializedName("organization_uuid")
    val organizationUuid: String? = null,
    @SerializedName("organization_name")
    val organizationName: String? = null,
    @SerializedName("organization_logo_url")
    val organizationLogoUrl: String? = null,
    @SerializedName("language")
    val language: String? = null,
    val address: String? = null,
    val zipcode: String? = null,
    val city: String? = null,
    val country: String? = null
)
