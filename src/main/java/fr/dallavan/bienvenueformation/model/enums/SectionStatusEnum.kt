/*
 * Lists session section lifecycle states, with STATUS_NONE meaning "none".
 */
package fr.dallavan.bienvenueformation.model.enums

enum class SectionStatusEnum(val value: String ) {
    STATUS_SCHEDULED("scheduled"),
    STATUS_CANCELED("canceled"),
    STATUS_ONGOING("ongoing"),
    STATUS_CLOSED("closed"),
    STATUS_PROBLEM("problem"),
    STATUS_ARCHIVED("archived"),
    STATUS_NONE("none")
}
