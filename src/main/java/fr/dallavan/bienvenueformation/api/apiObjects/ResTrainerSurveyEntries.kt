/*
 * Carries trainer survey entries as a PaginationRequest subtype, like the custom field value
 * response.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import fr.dallavan.bienvenueformation.model.mapper.TrainerSurveyEntriesMapper

data class ResTrainerSurveyEntries(
    var items: List<TrainerSurveyEntriesMapper>?
) : PaginationRequest()
