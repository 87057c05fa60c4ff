/*
 * Flattens a Section, its Session and its Training into mutable display fields, all filled once in
 * the init block. The planning day matching currentDayId is looked up from the section's planning,
 * and its start and end times become hour strings. Helpers count present trainees and build a
 * multiline address from the copied fields. Identity rests on the section id alone.
 */
package fr.dallavan.bienvenueformation.model.uiObject

import fr.dallavan.bienvenueformation.api.apiObjects.SectionSettingMapper
import fr.dallavan.bienvenueformation.model.data.PlanningData
import fr.dallavan.bienvenueformation.model.data.PlanningDay
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Session
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.utils.stringToDate
import fr.dallavan.bienvenueformation.utils.toStringHourMin
import java.util.Date

data class SectionUi(
    val section : Section,
    val session : Session,
    val training: Training,
    val attendances: List<TraineeAttendance>,
    val currentDayId:Int
){
    var sectionName :String? = null
    var trainingName : String? = null
    var trainingCode : String? = null
    var sessionCode : String? = null
    var sectionCode : String? = null
    var code :String? = null
    var location :String? = null
    var address :String? = null
    var zipcode :String? = null
    var city :String? = null
    var country :String? = null
    var startAt : Date? = null
    var endAt : Date? = null
    var startHour :String = ""
    var endHour :String = ""
    var status :String? = null
    var sectionSettingMapper :SectionSettingMapper? = null
    var planning : PlanningData? = null
    var planningDay : PlanningDay? = null
    var sectionId :Int? = null

    init {
        sectionName = section.name
        this.sessionCode = session.code
        this.trainingName = training.title
        this.code = section.code
        this.location = section.location
        this.address = section.address
        this.zipcode = section.zipcode
        this.city = section.city
        this.country = section.country
        this.startAt = section.startAt
        this.endAt = section.endAt
        this.planning = section.planning

        // planning must already be assigned above, since this lookup reads that field; a null
        // planning leaves planningDay null.
        this.planningDay = planning?.findCurrentPlanningDay(currentDayId)
        // Both hour strings come from the planning day chosen just above, so they depend on that
        // lookup.
        this.startHour = stringToDate(planningDay?.dateStart).toStringHourMin()
        this.endHour = stringToDate(planningDay?.dateEnd).toStringHourMin()

        this.status = section.status
        this.planning = section.planning
        this.sectionSettingMapper = section.sectionSetting
        this.sectionId = section.id
        this.trainingCode = training.code
        this.sectionCode = section.code
    }
    /**
     * Compares each attendance's status string with the enum's value, so every matching entry
     * counts, duplicates included.
     */
    fun nbPresent() :Int = attendances.filter { it.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value }.size
    /**
     * Appends each non-empty part plus a newline, in fixed order; e.g. location "Salle A" and city
     * "Lyon" with the rest null gives "Salle A\nLyon\n", and all empty gives "".
     */
    fun fullAdresse() : String {
        var result = ""
        if (!location.isNullOrEmpty()){
             result += "${location}\n"
        }
        if (!address.isNullOrEmpty()){
            result += "$address\n"
        }
        if (!zipcode.isNullOrEmpty()){
            result += "$zipcode\n"
        }
        if (!city.isNullOrEmpty()){
            result += "$city\n"
        }
        if (!country.isNullOrEmpty()){
            result += "$country\n"
        }
        return result
    }

    /**
     * Replaces the data-class equality: only sectionId is compared, so two instances with null ids
     * are equal; hashCode below agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SectionUi) return false
        return (sectionId == other.sectionId)
    }

    override fun hashCode(): Int = sectionId?.hashCode() ?: 0


}
