/*
 * Groups one trainee with their attendances and remote signatures, and the secondary constructor
 * builds it from a trainee and a first attendance.
 */
package fr.dallavan.bienvenueformation.model.pojo

import fr.dallavan.bienvenueformation.model.data.RemoteSignature
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance

data class TraineeWithAttendances(
        var id: Int,
        var remoteId: Int?,
        var lastname: String,
        var firstname: String,
        var email: String,
        var establishment: String,
        var registrationReference: String
) {
    /**
     * These lists sit outside the primary constructor, so the data-class equals, hashCode and copy
     * ignore both.
     */
    var attendances = mutableListOf<TraineeAttendance>()
    var remoteSignatures = mutableListOf<RemoteSignature>()

    /**
     * A null establishment or registration reference becomes an empty string.
     */
    constructor(t: Trainee, traineeAttendance: TraineeAttendance) :
            this(t.id, t.remoteId, t.lastname, t.firstname, t.email, t.establishment ?: "", t.registrationReference ?: "") {
        attendances.add(traineeAttendance)
    }
}
