/*
 * Pairs an existing field id and a data id with a string value.
 */
package fr.dallavan.bienvenueformation.model.uiObject

data class ToUpdateTraineeCustomField(
    var existingTraineeCustomFieldId :Int,
    var customFieldDataId :Int,
    var value :String
)
