/*
 * Sets an integer priority for notifications, where TYPE_NONE is -1.
 */
package fr.dallavan.bienvenueformation.model.enums

enum class NotificationPriorityEnum(val value: Int) {
    TYPE_NONE(-1),
    DEFAULT_PRIORITY(1),
    HIGH_PRIORITY(1000),
    LOW_PRIORITY(2)
}
