/*
 * Copies the fields of one attendance record into an object for a detail screen. It stores them
 * alongside the planning slot, the section's settings and the section's start and end dates. All
 * copying happens once in the init block. The section dates default to null when they are not
 * passed.
 */
package fr.dallavan.bienvenueformation.model.uiObject

import fr.dallavan.bienvenueformation.api.apiObjects.SectionSettingMapper
import fr.dallavan.bienvenueformation.model.data.PlanningSlot
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance

import java.util.Date

class TraineeAttendanceDetailUi (t: TraineeAttendance,
                                 sectionSettingMapper: SectionSettingMapper?,
                                 planningSlot : PlanningSlot,
                                 sectionStartDate: Date? = null,
                                 sectionEndDate: Date? = null
                                 ){
    var planningSlot: PlanningSlot
    var startAt: Date?
    var endAt : Date?
    var status: String?
    var signatureUrl: String?
    var signatureStatus: String?
    var signedAt: Date?
    var signByteArray: ByteArray?
    var sectionSettingMapper: SectionSettingMapper?
    var sectionStartDate: Date?
    var sectionEndDate: Date?
    var sectionId: Int?
    var traineeAttendanceId: Int?

    init {
        this.planningSlot = planningSlot
        this.sectionStartDate = sectionStartDate
        this.sectionEndDate = sectionEndDate
        this.startAt = t.startAt
        this.endAt = t.endAt
        this.status = t.status
        this.signatureUrl = t.signatureUrl
        this.signatureStatus = t.signatureStatus
        this.signedAt = t.signedAt
        // The signature bytes are held by the same array reference, not copied, so changes to the
        // array are seen here too.
        this.signByteArray = t.signByteArray
        this.sectionSettingMapper=sectionSettingMapper
        this.sectionId=t.sectionId
        // The record's remoteId, not a local key, becomes the attendance id.
        this.traineeAttendanceId = t.remoteId
    }
}
