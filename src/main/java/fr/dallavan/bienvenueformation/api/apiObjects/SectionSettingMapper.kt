/*
 * Section settings: a nullable signing mode and a nullable sign-before-slot-start delay.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class SectionSettingMapper(
    val trainee_app_signing_mode: String?,
    var sign_before_slot_start_delay: Int?
)
