/*
 * Builds a list-row view of one attendance record, adding the training title and the section name
 * when those objects are given.
 */
package fr.dallavan.bienvenueformation.model.uiObject

import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.Training

import java.util.Date

class TraineeAttendanceUI() {
    var sectionId: Int? = null
    var traineeAttendanceRemoteId: Int? = null
    var trainingName: String? = null
    var sectionName: String? = null
    var startAt: Date? = null
    var endAt: Date? = null
    var status: String? = null
    var dayId: Int? = null

    /**
     * A null section or training leaves sectionName or trainingName null. The remaining fields
     * come from the attendance record, and its day becomes dayId.
     */
    constructor (traineeAttendance: TraineeAttendance, section: Section?, training: Training?) : this() {
        this.sectionId = traineeAttendance.sectionId
        this.traineeAttendanceRemoteId = traineeAttendance.remoteId
        this.trainingName = training?.title
        this.sectionName = section?.name
        this.startAt = traineeAttendance.startAt
        this.endAt = traineeAttendance.endAt
        this.status = traineeAttendance.status
        this.dayId = traineeAttendance.day
    }
}
