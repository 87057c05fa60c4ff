/*
 * Room query result pairing a registration with every TraineeAttendance row whose
 * trainee_registration_id equals the registration's id; when no rows match, the list stays empty.
 */
package fr.dallavan.bienvenueformation.model.data

import androidx.room.Embedded
import androidx.room.Relation

data class TraineeRegistrationWithTraineeAttendance(
    @Embedded
    var traineeRegistration: TraineeRegistration?,
    @Relation(
        entity = TraineeAttendance::class,
        parentColumn = "id", entityColumn = "trainee_registration_id",
    )
    var traineeAttendances: List<TraineeAttendance> = listOf<TraineeAttendance>()
)
