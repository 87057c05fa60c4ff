/*
 * Wraps a nullable list of trainee custom field values in a PaginationRequest subtype.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class ResTraineeCustomFieldValue(
    var items: List<TraineeCustomFieldValueMapper>?,
): PaginationRequest()
