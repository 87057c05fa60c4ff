package fr.dallavan.bienvenueformation.model.data

import java.util.Date

/**
 * toUpdate returns false when the timestamps are equal, so an unchanged remote date triggers no
 * update.
 */
open class CommonData {
    var updatedAt: Date? = null

    /**
     * Return true if [updatedAt] is null (case no data existing), or if [remoteUpdateAt] is after [updatedAt]
     * Return false otherwise
     */
    fun toUpdate(remoteUpdateAt: Date): Boolean = (updatedAt == null || remoteUpdateAt.after(updatedAt))
}
