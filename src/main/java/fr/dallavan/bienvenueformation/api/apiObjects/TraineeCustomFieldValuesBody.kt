/*
 * Carries a trainee id, custom field id and value, each nullable.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class TraineeCustomFieldValuesBody(
        var trainee_id : Int?,
        var custom_field_id : Int?,
        var value : String?
)
