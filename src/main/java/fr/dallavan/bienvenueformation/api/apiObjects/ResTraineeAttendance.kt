/*
 * Pairs a TraineeAttendance with a Long nextCall, which Gson maps from the next_call key.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance

data class ResTraineeAttendance (
var attendance : TraineeAttendance,
@SerializedName("next_call")
var nextCall : Long
)
