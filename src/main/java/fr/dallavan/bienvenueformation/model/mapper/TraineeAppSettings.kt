/*
 * Carries the trainee app settings, whose property names are the snake_case keys themselves, and
 * every property is nullable.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class TraineeAppSettings(
    val absence_reasons: List<String>?,
    val self_justification_allowed: Boolean?,
    val sign_before_slot_start_delay: Int?,
    val trainee_app_signing_mode: String?,
    var trainee_app_verification_mode: String?,
    var insert_signature_note: String?,

)
