/*
 * Holds one absence record linking a trainee to a section, with nullable reason, proof-file and
 * self-justification fields.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

/**
 * Only handled is var, so it alone can change after construction.
 */
data class TinAbsMapper(
    val trainee_id: Int,
    val section_id: Int,
    val id : Int,
    val absence_reason: String?,
    val is_justified: Boolean,
    var handled: Boolean,
    val proof_file_name: String?,
    val self_justification_submitted_at: String?,
    val self_justification_note: String?,
    val self_justification_until: String?,
    val self_justification_status: String?,
    val last_updated_timestamp : Long
)
