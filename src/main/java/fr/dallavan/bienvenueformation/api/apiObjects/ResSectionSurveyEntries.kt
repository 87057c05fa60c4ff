/*
 * Holds a nullable SurveyEntriesWithTrainee list alongside members inherited from
 * PaginationRequest.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesWithTrainee

data class ResSectionSurveyEntries(
        var items: List<SurveyEntriesWithTrainee>?
) : PaginationRequest()
