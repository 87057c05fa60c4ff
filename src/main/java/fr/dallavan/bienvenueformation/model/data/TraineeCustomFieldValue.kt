/*
 * Holds one trainee's value for one custom field and refreshes it in place from an API mapper.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.api.apiObjects.TraineeCustomFieldValueMapper
import fr.dallavan.bienvenueformation.utils.stringToDateOrNull

import java.util.Date

data class TraineeCustomFieldValue (
    var id: Int,
    var traineeId: Int,
    var customFieldId: Int,
    var updatedAt: Date? = null,
    var value: String? = null,
    var lastUpdatedTimestamp:Long = 0
){
    /**
     * Overwrites traineeId, updatedAt, value and lastUpdatedTimestamp from the mapper, while id
     * and customFieldId keep their current values.
     */
    fun updateFromData(traineeCustomFieldValueMapper: TraineeCustomFieldValueMapper){
        traineeId = traineeCustomFieldValueMapper.trainee_id
        updatedAt = stringToDateOrNull(traineeCustomFieldValueMapper.updated_at)
        value = traineeCustomFieldValueMapper.value
        lastUpdatedTimestamp = traineeCustomFieldValueMapper.last_updated_timestamp
    }
}
