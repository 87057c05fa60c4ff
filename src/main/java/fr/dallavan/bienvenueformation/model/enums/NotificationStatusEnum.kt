/*
 * Marks a notification as unread with 0 or read with 1.
 */
package fr.dallavan.bienvenueformation.model.enums

enum class NotificationStatusEnum(val value: Int ) {
    STATUS_NOT_READ(0),
    STATUS_READ(1)
}
