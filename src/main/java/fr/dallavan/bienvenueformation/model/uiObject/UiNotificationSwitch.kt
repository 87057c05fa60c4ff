/*
 * Mutable data holder pairing a display text and an enabled flag with a NotificationEnum value.
 */
package fr.dallavan.bienvenueformation.model.uiObject

import fr.dallavan.bienvenueformation.model.enums.NotificationEnum

data class UiNotificationSwitch(
    var text: String,
    var isEnable: Boolean,
    var `enum`: NotificationEnum

)
