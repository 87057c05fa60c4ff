/*
 * Four parcelable trainer notification switches, each defaulting to true. @Parcelize generates the
 * reading and writing code, so instances can pass through a Bundle or Intent.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationTrainerSetting (
    var canDayNotificationAbs: Boolean          = true,
    var canDayNotification: Boolean             = true,
    var canElementSynchroReminder: Boolean      = true,
    var canSurveyEntries: Boolean               = true
) : Parcelable
