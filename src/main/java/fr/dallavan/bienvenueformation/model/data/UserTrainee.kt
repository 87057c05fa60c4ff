/*
 * Keeps a local trainee record in step with an API TraineeUser. Both the secondary constructor and
 * updateData copy the uuid, email and language fields and stamp updated_at with the current time.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.api.apiObjects.TraineeUser
import java.util.concurrent.TimeUnit

data class UserTrainee(
    val id: Int,
    var uuid: String,
    var email: String,
    var updated_at: Long,
    var language : String,
    var skipGeolocationHelp: Boolean = false) {

    /**
     * Builds a fresh record with id 0, the current epoch seconds and the geolocation help shown.
     */
    constructor(traineeUser : TraineeUser) : this(0, traineeUser.uuid, traineeUser.email,
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), traineeUser.language, false)

    /**
     * Overwrites the fields in place but leaves id and skipGeolocationHelp unchanged.
     */
    fun updateData(traineeUser: TraineeUser) {
        uuid = traineeUser.uuid
        email = traineeUser.email
        updated_at = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        language = traineeUser.language
    }
}
