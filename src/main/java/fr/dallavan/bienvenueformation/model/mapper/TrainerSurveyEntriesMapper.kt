/*
 * Holds one survey entry sent to a trainer, with properties named in snake_case as they stand.
 */
package fr.dallavan.bienvenueformation.model.mapper

/**
 * expires_at and last_sent_at stay plain strings rather than Date.
 */
data class TrainerSurveyEntriesMapper(
    val id:Int,
    val entry_url:String,
    val expires_at:String,
    val is_done:Boolean,
    val last_sent_at:String,
    val last_updated_timestamp:Int,
    val section_id:Int,
    val survey_accessible_by_trainers:Boolean,
    val survey_anonymous_response:Boolean,
    val survey_id:Int,
    val survey_name:String,
    val survey_trainer_results_access:Boolean,
    val survey_type:String,
    val trainer_id:Int,
    val web_token:String
)
