/*
 * Parcelable trainee notification switches, all enabled by default, with @Parcelize generating the
 * parcel code.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationTraineeSetting (
    var incomingSection: Boolean = true,
    var needSignature: Boolean   = true,
    var absReminder: Boolean     = true
): Parcelable
