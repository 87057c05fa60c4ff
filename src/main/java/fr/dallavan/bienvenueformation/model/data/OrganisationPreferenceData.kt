package fr.dallavan.bienvenueformation.model.data

/**
 * This class is a data model of organisation elements
 */
data class OrganisationPreferenceData(
    var id: Int = 0,
    var organizationId: Int? = null,
    var organizationName: String? = null,
    var logoUrl: String? = null,
    var notStartedNotificationDelay: Int? = null,
    var absentNotificationDelay: Int? = null,
    var daysPersistentNumber: Int? = null,
    var daysToSyncNumber: Int? = null,
    var disableSignatureInterface: Boolean = false,
    var differAppEdits: Boolean = false,
    var allowRemoteSignature: Boolean = true,
    var nbOfDaysBeforeSendingAlert: Int = 1,
    var allowRemoteCollectiveSignature: Boolean? = null ,
    var remoteCollectiveSignatureMode: String? = null,
    var allowSectionCreationFromApp: Boolean = false,
    var traineeAccessAuthorizationFromApp: String = "search",
    var allowRegistrationDeletionFroApp: Boolean = false,
    var allowTraineeCreation: Boolean = false,
    var insertSignatureNote: String = "",
)
