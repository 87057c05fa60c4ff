/*
 * Holds the settings payload the app reads through Gson. Each property is bound to a snake_case
 * JSON key by its annotation, so a Kotlin name can differ from its key, as
 * nbOfDaysBeforeSendingAlert does. The val properties stay fixed once built, while the var ones
 * can be reassigned after parsing.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName

/**
 * Default values take effect when the constructor is called from Kotlin. A property can be renamed
 * freely, but changing an annotation key breaks its link to the JSON.
 */
data class Settings(
    @SerializedName("absent_notification_delay") val absentNotificationDelay: Int,
    @SerializedName("days_persistent_number") val daysPersistentNumber: Int,
    @SerializedName("days_to_sync_number") val daysToSyncNumber: Int,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("not_started_notification_delay") val notStartedNotificationDelay: Int,
    @SerializedName("disable_signature_interface") val disableSignatureInterface: Boolean,
    @SerializedName("differ_app_edits") val differAppEdits: Boolean,
    @SerializedName("allow_remote_signature") val allowRemoteSignature: Boolean,
    @SerializedName("nb_of_days_before_sending_reminder") val nbOfDaysBeforeSendingAlert:Int = 1,
    @SerializedName("allow_remote_collective_signature") var allowRemoteCollectiveSignature: Boolean = false,
    @SerializedName("remote_collective_signature_mode") var remoteCollectiveSignatureMode: String ="",
    @SerializedName("allow_section_creation_from_app") var allowSectionCreationFromApp: Boolean = false,
    @SerializedName("trainee_access_authorization_from_app") var traineeAccessAuthorizationFromApp: String = "search",
    @SerializedName("allow_registration_deletion_from_app") var allowRegistrationDeletionFroApp: Boolean = false,
    @SerializedName("allow_trainee_creation") var allowTraineeCreation: Boolean = false,
    @SerializedName("insert_signature_note") var insertSignatureNote: String
)
