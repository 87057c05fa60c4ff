/*
 * Models one absence of a trainee from a section. Gson fills it using the snake_case JSON keys, or
 * it is built from a TinAbsMapper. update refreshes every field except id from a mapper, so the
 * record keeps its identity. The companion supplies the table name and the column used to select
 * absences by session.
 */
package fr.dallavan.bienvenueformation.model.data

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.api.apiObjects.TinAbsMapper

/**
 * id has no SerializedName, so Gson reads it from the key "id".
 */
data class TraineeAbs(
    var id: Int,
    @SerializedName("handled")
    var handled: Boolean?,
    @SerializedName("trainee_id")
    var traineeId: Int,
    @SerializedName("section_id")
    var sectionId: Int,
    @SerializedName("absence_reason")
    var absenceReason: String?,
    @SerializedName("is_justified")
    var isJustified: Boolean,
    @SerializedName("proof_file_name")
    var proofFileName: String?,
    @SerializedName("self_justification_submitted_at")
    var selfJustificationSubmittedAt: String?,
    @SerializedName("self_justification_note")
    var selfJustificationNote: String?,
    @SerializedName("self_justification_until")
    var selfJustificationUntil: String?,
    @SerializedName("self_justification_status")
    var selfJustificationStatus: String?,
    @SerializedName("last_updated_timestamp")
    var lastUpdatedTimestamp: Long
) {
    /**
     * Arguments are positional and must stay in the primary constructor's order. Swapping two
     * String? fields, such as note and status, would still compile.
     */
    constructor(tinAbsMapper: TinAbsMapper) : this (
        tinAbsMapper.id,
        tinAbsMapper.handled,
        tinAbsMapper.trainee_id,
        tinAbsMapper.section_id,
        tinAbsMapper.absence_reason,
        tinAbsMapper.is_justified,
        tinAbsMapper.proof_file_name,
        tinAbsMapper.self_justification_submitted_at,
        tinAbsMapper.self_justification_note,
        tinAbsMapper.self_justification_until,
        tinAbsMapper.self_justification_status,
        tinAbsMapper.last_updated_timestamp
        )

    /**
     * id is never changed, so the caller must pass a mapper for the same absence.
     */
    fun update(tinAbsMapper: TinAbsMapper) {
        traineeId = tinAbsMapper.trainee_id
        sectionId = tinAbsMapper.section_id
        handled = tinAbsMapper.handled
        absenceReason = tinAbsMapper.absence_reason
        isJustified = tinAbsMapper.is_justified
        proofFileName = tinAbsMapper.proof_file_name
        selfJustificationSubmittedAt = tinAbsMapper.self_justification_submitted_at
        selfJustificationNote = tinAbsMapper.self_justification_note
        selfJustificationUntil = tinAbsMapper.self_justification_until
        selfJustificationStatus = tinAbsMapper.self_justification_status
        // The mapper's timestamp is copied unconditionally, even if it is older than the current
        // one.
        lastUpdatedTimestamp = tinAbsMapper.last_updated_timestamp
    }

    companion object {
        const val TABLE_NAME = "Trainee_abs"
        /**
         * Holds the property name sectionId, not the JSON key section_id.
         */
        const val WITCH_SESSION_FIELD = "sectionId"
    }
}
