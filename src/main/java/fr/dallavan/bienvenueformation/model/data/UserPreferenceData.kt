/*
 * Holds one user's preference state as mutable fields: identity links, lock and PIN settings, last
 * check and sync values, session token and nested sync and notification settings.
 */
package fr.dallavan.bienvenueformation.model.data

/**
 * Every property has a default, so a no-argument constructor works; equals and copy cover all
 * properties, though copy shares the nested objects.
 */
data class UserPreferenceData(
    var id: Int = 0,
    var trainerId: Int? = null,
    var userTraineeUuid: String? = null,
    var organizationId: Int? = null,
    var calendarIdSynchro: Long = -1,
    var lockTimeSecond: Int = 2,
    var isLockEmargerEnable: Boolean = false,
    var pinCodeEncrypted: String = "",
    var isLockModeEnable: Boolean = false,
    var isFingerLockEnable: Boolean = false,
    var lastLockCheck: Long? = null,
    var lastTokenCheck: Long? = null,
    var lastHasthandshakeDate: Long = 0,
    var email: String = "",
    var token: String? = null,
    var dateLastConnection: Long = 0,
    var lastSynchro: Long = 0,
    var lastConnectionMode: String = "",
    var lastReadRssUpdate: String? = null,
    var synchroData: SynchroData? = null,
    var notificationTraineeSetting: NotificationTraineeSetting? = null,
    var notificationTrainerSetting: NotificationTrainerSetting? = null
)
