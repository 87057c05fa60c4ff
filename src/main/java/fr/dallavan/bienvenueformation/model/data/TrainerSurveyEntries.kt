/*
 * Holds one survey entry sent to a trainer. An entry can start as a placeholder made from its id
 * alone and then be filled from a TrainerSurveyEntriesMapper through update, which changes the
 * object in place rather than making a copy.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.model.mapper.TrainerSurveyEntriesMapper

/**
 * Represents a survey entry for a trainer.
 */
data class TrainerSurveyEntries(
    val id: Int,
    var entryUrl:String,
    var expiresAt: String,
    var isDone:Boolean,
    var lastSentAt: String,
    var lastUpdatedTimestamp:Int,
    var sectionId: Int,
    var surveyAccessibleByTrainers: Boolean,
    var surveyAnonymousResponse: Boolean,
    var surveyId: Int,
    var surveyName: String,
    var surveyTrainerResultsAccess: Boolean,
    var surveyType: String,
    var trainerId: Int,
    var webToken: String,
) {
    /**
     * Fills every other field with a blank string, false or zero, and these stay until update
     * copies values in.
     */
    constructor(id: Int) : this(
        id,
        "",
        "",
        false,
        "",
        0,
        0,
        false,
        false,
        0,
        "",
        false,
        "",
        0,
        "")

    /**
     * Copies each mapper field onto the matching property, overwriting the current value. id and
     * surveyId are not assigned here and keep what they held, so an entry made with the id-only
     * constructor keeps a surveyId of 0.
     */
    fun update(trainerSurveyEntriesMapper: TrainerSurveyEntriesMapper) {
        this.entryUrl = trainerSurveyEntriesMapper.entry_url
        this.expiresAt = trainerSurveyEntriesMapper.expires_at
        this.isDone = trainerSurveyEntriesMapper.is_done
        this.lastSentAt = trainerSurveyEntriesMapper.last_sent_at
        this.lastUpdatedTimestamp = trainerSurveyEntriesMapper.last_updated_timestamp
        this.sectionId = trainerSurveyEntriesMapper.section_id
        this.surveyAccessibleByTrainers = trainerSurveyEntriesMapper.survey_accessible_by_trainers
        this.surveyAnonymousResponse = trainerSurveyEntriesMapper.survey_anonymous_response
        this.surveyName = trainerSurveyEntriesMapper.survey_name
        this.surveyTrainerResultsAccess = trainerSurveyEntriesMapper.survey_trainer_results_access
        this.surveyType = trainerSurveyEntriesMapper.survey_type
        this.trainerId = trainerSurveyEntriesMapper.trainer_id
        this.webToken = trainerSurveyEntriesMapper.web_token
    }

}
