/*
 * Groups one Day with its trainee and trainer attendance lists, plus optional morning and
 * afternoon trainer attendances, for a signature recap screen.
 */
package fr.dallavan.bienvenueformation.model.mapper

import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.pojo.TraineeWithAttendances
import fr.dallavan.bienvenueformation.model.pojo.TrainerWithAttendances

data class RecapSignatureUI(
    var day: Day,
    var trainees: List<TraineeWithAttendances>,
    var trainers: List<TrainerWithAttendances>,

    var trainerAttendanceMorning: TrainerAttendance?,
    var trainerAttendanceAfternoon: TrainerAttendance?,
)
