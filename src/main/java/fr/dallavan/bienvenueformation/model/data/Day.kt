/*
 * Holds one scheduled training day, flattened with its section, session and training details into
 * a mutable record. The secondary constructor builds it from local and mapped section data, a
 * PlanningDay and a trainer id, and updateData later rewrites those same fields in place. Equality
 * and hashing compare only those fields. The companion and toListValueCsv render the record as
 * semicolon-separated header and row text.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.utils.stringToDate
import java.util.Date
import kotlin.reflect.full.memberProperties

data class Day(
    var id: Int,
    var dayNumber: Int,
    var sectionId: Int,
    var trainingId: Int,
    var trainingCode: String?,
    var trainingTitle: String?,
    var sessionId: Int,
    var entityName: String?,
    var startAt: Date,
    var endAt: Date,
    var duration: Int?,
    var date: Date,
    var sessionRemoteId: Int?,
    var sectionRemoteId: Int?,
    var sessionCode: String,
    var sectionCode: String,
    var comment: String?,
    var questionnairesResIds: List<Int>,
    var mainTrainerId: Int,
    var calendarUid: Long?,
) {
    companion object {
        // A trainee attendance names its day by the day number within its section
        const val TABLE_NAME = "Day"
        const val ID_FIELD = "dayNumber"
        const val ID_REMOTE_FIELD = "sectionRemoteId"
        /**
         * The field used as last-modified holds the day's start time, not an edit time.
         */
        const val LAST_MODIFIED_FIELD = "date"
        const val SECTION_FIELD = "sectionId"
        /**
         * Appends each property name plus ';', leaving a trailing semicolon; toListValueCsv walks
         * the same memberProperties collection, so its values fall in matching columns.
         */
        fun toListKeyCsv(): String {
            var result = ""
            Day::class.memberProperties.map { result += "${it.name};" }
            return result
        }
    }

    constructor(
        section: Section,
        responseSection: fr.dallavan.bienvenueformation.model.mapper.Section,
        planningDay: PlanningDay,
        trainerId: Int
    ) : this(
        id = 0,
        dayNumber = planningDay.day_number,
        sectionId = section.id,
        trainingId = responseSection.session.training.id,
        trainingCode = responseSection.session.training.code,
        trainingTitle = responseSection.session.training.title + " " + (responseSection.name ?: ""),
        sessionId = responseSection.session.id,
        entityName = responseSection.session.training.entityName,
        startAt = stringToDate(planningDay.dateStart),
        endAt = stringToDate(planningDay.dateEnd),
        duration = responseSection.duration,
        date = stringToDate(planningDay.dateStart),
        sessionRemoteId = null,
        sectionRemoteId = null,
        sessionCode = responseSection.session.code ?: "0",
        sectionCode = responseSection.code,
        comment = null,
        questionnairesResIds = listOf(),
        mainTrainerId = trainerId,
        calendarUid = null
    )

    /**
     * Rewrites every field the secondary constructor derives except id, so a stored Day keeps its
     * id, remote ids, comment, questionnaire ids and calendar uid across a refresh.
     */
    fun updateData(
        section: Section,
        responseSection: fr.dallavan.bienvenueformation.model.mapper.Section,
        planningDay: PlanningDay,
        trainerId: Int
    ) {
        this.dayNumber = planningDay.day_number
        this.sectionId = section.id
        this.trainingId = responseSection.session.training.id
        this.trainingCode = responseSection.session.training.code
        this.trainingTitle = responseSection.session.training.title + " " + (responseSection.name ?: "")
        this.sessionId = responseSection.session.id
        this.entityName = responseSection.session.training.entityName
        this.startAt = stringToDate(planningDay.dateStart)
        this.endAt = stringToDate(planningDay.dateEnd)
        this.duration = responseSection.duration
        this.date = stringToDate(planningDay.dateStart)
        this.sessionCode = responseSection.session.code ?: "0"
        this.sectionCode = responseSection.code
        this.mainTrainerId = trainerId
    }

    /**
     * Leaves out id, comment, questionnairesResIds, mainTrainerId and calendarUid, so a fresh Day
     * with id 0 equals a stored one built from the same schedule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Day

        if (dayNumber != other.dayNumber) return false
        if (sectionId != other.sectionId) return false
        if (trainingId != other.trainingId) return false
        if (trainingCode != other.trainingCode) return false
        if (trainingTitle != other.trainingTitle) return false
        if (sessionId != other.sessionId) return false
        if (entityName != other.entityName) return false
        if (startAt != other.startAt) return false
        if (endAt != other.endAt) return false
        if (duration != other.duration) return false
        if (date != other.date) return false
        if (sessionRemoteId != other.sessionRemoteId) return false
        if (sectionRemoteId != other.sectionRemoteId) return false
        if (sessionCode != other.sessionCode) return false
        if (sectionCode != other.sectionCode) return false

        return true
    }

    /**
     * Mixes exactly the fields equals compares, counting null as 0, so equal Days hash alike.
     */
    override fun hashCode(): Int {
        var result = dayNumber
        result = 31 * result + sectionId
        result = 31 * result + trainingId
        result = 31 * result + (trainingCode?.hashCode() ?: 0)
        result = 31 * result + (trainingTitle?.hashCode() ?: 0)
        result = 31 * result + sessionId
        result = 31 * result + (entityName?.hashCode() ?: 0)
        result = 31 * result + startAt.hashCode()
        result = 31 * result + endAt.hashCode()
        result = 31 * result + (duration ?: 0)
        result = 31 * result + (date.hashCode())
        result = 31 * result + (sessionRemoteId ?: 0)
        result = 31 * result + (sectionRemoteId ?: 0)
        result = 31 * result + sessionCode.hashCode()
        result = 31 * result + sectionCode.hashCode()
        return result
    }

    /**
     * Each value is printed with its toString, so a null shows as "null" and a questionnaire list
     * as "[1, 2]".
     */
    fun toListValueCsv(): String {
        var result = ""
        Day::class.memberProperties.map { result += "${it.get(this)};" }
        return result
    }
}
