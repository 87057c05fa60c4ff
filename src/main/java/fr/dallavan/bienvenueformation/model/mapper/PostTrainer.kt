/*
 * Holds the trainer fields that Gson writes under the keys has_enabled_alerts, updated_at and
 * phone. The two secondary constructors build it from either a Trainer or a TrainerPendingEdit.
 */
package fr.dallavan.bienvenueformation.model.mapper

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.DateAnnotation
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.data.TrainerPendingEdit
import java.util.Date

data class PostTrainer(
    @SerializedName("has_enabled_alerts")
    val hasEnableAlerts: Boolean,

    @DateAnnotation
    @SerializedName("updated_at")
    var updatedAt: Date?,

    val phone: String? = null

) {
    /**
     * Copies the alerts flag, update date and phone from a stored trainer. The pending-edit
     * constructor below takes the same fields.
     */
    constructor(t: Trainer): this(t.hasEnableAlerts, t.updatedAt, t.phone)
    constructor(p: TrainerPendingEdit): this(p.hasEnableAlerts, p.updatedAt, p.phone)
}
