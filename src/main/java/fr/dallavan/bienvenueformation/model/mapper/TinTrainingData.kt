/*
 * Describes a training by a required id, with an optional code and title.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class TinTrainingData(
    var id: Int,
    var code: String?,
    var title: String?,
)
