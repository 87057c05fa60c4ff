/*
 * Holds one trainee's value for one custom field, with ids and update time.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class TraineeCustomFieldValueMapper(
        var trainee_id : Int,
        var custom_field_id : Int,
        var updated_at : String,
        var id : Int,
        var value : String,
        var last_updated_timestamp : Long
)
