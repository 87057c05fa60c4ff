/*
 * Holds a trainer's profile changes not yet sent, built either directly or from a PostTrainer,
 * with its table and key column names in the companion object.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.model.mapper.PostTrainer
import java.util.Date

/**
 * Represents a pending edit to the trainer profile.
 */
data class TrainerPendingEdit(
    val id : Int,
    val phone : String?,
    var hasEnableAlerts: Boolean = false,
    val updatedAt: Date?,
) {
    /**
     * Sets id to 0 and copies the phone, alert flag and update date from the given PostTrainer.
     */
    constructor(trainerEdit: PostTrainer) : this(
        id = 0,
        phone = trainerEdit.phone,
        hasEnableAlerts = trainerEdit.hasEnableAlerts,
        updatedAt = trainerEdit.updatedAt,
    )

    companion object {
        const val TABLE_NAME = "TrainerPendingEdit"
        const val ID_FIELD = "id"
    }
}
