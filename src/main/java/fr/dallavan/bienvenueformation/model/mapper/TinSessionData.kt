/*
 * Describes a session by a required id and training, with an optional code.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class TinSessionData(
    var id: Int,
    var code: String?,
    var formation : TinTrainingData
)
