/*
 * Holds one training section that can be built or refreshed from either of two mapper types, the
 * API-side TinSectionMapper or the model-side mapper Section. Callers typically create it once
 * through a constructor and later call the matching update overload to overwrite its fields while
 * keeping the id. It also formats the duration, exports itself as semicolon-separated text by
 * reflection, looks up planning days and slots, and builds a multi-line address.
 */
package fr.dallavan.bienvenueformation.model.data

import android.content.Context
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.apiObjects.SectionSettingMapper
import fr.dallavan.bienvenueformation.api.apiObjects.TinSectionMapper
import java.util.Date
import kotlin.reflect.full.memberProperties

data class Section(
    val id: Int,
    var startAt: Date,
    var endAt: Date,
    var status: String?,
    var code: String,
    var duration: Int?,
    var autoCreateTeamsChannel: Boolean?,
    var duration_as_float: Double?,
    var duration_in_minutes: Int?,
    var location: String?,
    var address: String?,
    var zipcode: String?,
    var city: String?,
    var country: String?,
    var sessionId: Int,
    var trainingId: Int?,
    var updatedAt: Date,
    var name: String?,
    var planning: PlanningData?,
    var sectionSetting: SectionSettingMapper? = null,
    var siteName: String? = null
) {
    /**
     * A null code becomes "0". The API duration fills both duration and duration_in_minutes, while
     * autoCreateTeamsChannel and duration_as_float stay null.
     */
    constructor(tinSectionMapper: TinSectionMapper) : this(
        tinSectionMapper.id,
        tinSectionMapper.start_at,
        tinSectionMapper.end_at,
        tinSectionMapper.status,
        tinSectionMapper.code ?: "0",
        tinSectionMapper.duration,
        null,
        null,
        tinSectionMapper.duration,
        tinSectionMapper.location,
        tinSectionMapper.address,
        tinSectionMapper.zipcode,
        tinSectionMapper.city,
        tinSectionMapper.country,
        tinSectionMapper.session_id,
        tinSectionMapper.training_id,
        tinSectionMapper.updated_at,
        tinSectionMapper.name,
        tinSectionMapper.planning,
        tinSectionMapper.settings,
        tinSectionMapper.site_name
    ){
        // sectionSetting is the same object the mapper holds, so this writes the delay into the
        // mapper's settings too. When settings is null, nothing is set.
        sectionSetting?.sign_before_slot_start_delay = tinSectionMapper.section_sign_before_slot_start_delay
    }
    /**
     * sectionSetting and siteName keep their null defaults here. The session and training ids are
     * read through the nested session object.
     */
    constructor(s: fr.dallavan.bienvenueformation.model.mapper.Section) : this(
        s.id,
        s.startAt,
        s.endAt,
        s.status,
        s.code,
        s.duration,
        s.autoCreateTeamsChannel,
        s.duration_as_float,
        s.duration_in_minutes,
        s.location,
        s.address,
        s.zipcode,
        s.city,
        s.country,
        s.session.id,
        s.session.training.id,
        s.updatedAt,
        s.name,
        s.planning
    )

    /**
     * id and sectionSetting stay as they were. siteName is cleared, because this mapper carries
     * none.
     */
    fun update(s: fr.dallavan.bienvenueformation.model.mapper.Section) {
        this.startAt = s.startAt
        this.endAt = s.endAt
        this.status = s.status
        this.code = s.code
        this.duration = s.duration
        this.autoCreateTeamsChannel = s.autoCreateTeamsChannel
        this.duration_as_float = s.duration_as_float
        this.duration_in_minutes = s.duration_in_minutes
        this.location = s.location
        this.address = s.address
        this.zipcode = s.zipcode
        this.city = s.city
        this.country = s.country
        this.sessionId = s.session.id
        this.trainingId = s.session.training.id
        this.updatedAt = s.updatedAt
        this.name = s.name
        this.planning = s.planning
        this.siteName = null
    }

    /**
     * This mirrors the TinSectionMapper constructor, including the "0" code fallback and the
     * settings delay copy, and it replaces sectionSetting outright.
     */
    fun update(tinSectionMapper: TinSectionMapper) {
        this.startAt = tinSectionMapper.start_at
        this.endAt = tinSectionMapper.end_at
        this.status = tinSectionMapper.status
        this.code = tinSectionMapper.code?:"0"
        this.duration = tinSectionMapper.duration
        this.autoCreateTeamsChannel = null
        this.duration_as_float = null
        this.duration_in_minutes = tinSectionMapper.duration
        this.location = tinSectionMapper.location
        this.address = tinSectionMapper.address
        this.zipcode = tinSectionMapper.zipcode
        this.city = tinSectionMapper.city
        this.country = tinSectionMapper.country
        this.sessionId = tinSectionMapper.session_id
        this.trainingId = tinSectionMapper.training_id
        this.updatedAt = tinSectionMapper.updated_at
        this.name = tinSectionMapper.name
        this.planning = tinSectionMapper.planning
        sectionSetting = tinSectionMapper.settings
        sectionSetting?.sign_before_slot_start_delay = tinSectionMapper.section_sign_before_slot_start_delay
        this.siteName = tinSectionMapper.site_name
    }

    /**
     * Equality looks only at id, overriding the data-class version, so two snapshots of the same
     * section with different fields compare equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Section) {
            id == other.id
        } else false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * A null context gives "". Minutes take priority: 135 gives hours 2 and minutes 15 to the
     * format string.
     */
    fun getDurationText(context: Context?) : String{
        return if (context != null) {
            if (duration_in_minutes != null) {
                if ((duration_in_minutes!!/60) > 0) {
                    context.getString(R.string.duration_hours_minutes,duration_in_minutes!!/60,duration_in_minutes!!%60)
                }else {
                    // Under an hour, such as 45, the bare number "45" is returned with no unit
                    // string.
                    duration_in_minutes.toString()
                }
            } else if (duration_as_float != null) {
                context.getString(R.string.duration_hours_float, duration_as_float)
            } else {
                // duration may itself be null at this point.
                context.getString(R.string.duration_hours, duration)
            }
        } else {
            ""
        }
    }
    companion object {
        const val TABLE_NAME = "Section"
        fun toListKeyCsv() : String {
            // Each name is followed by ";", so the header ends with a trailing semicolon. It walks
            // the same property collection as toListValueCsv, which lines the columns up.
            return Section::class.memberProperties.map { it.name }.fold("") { s, x -> "$s$x;"}
        }
    }

    fun toListValueCsv() : String {
        // Null values print as "null", and dates use their default toString.
        return Section::class.memberProperties.map { it.get(this) }.fold("") { s, x -> "$s$x;"}
    }

    /**
     * retour is overwritten on every slot, so only the last slot visited across all days decides
     * the result. With no planning, days or slots, it stays true.
     */
    fun isLastPart(dayNumber : Int, sequence: Int) : Boolean {
        var retour = true

        planning?.days?.forEach { planningDay ->
            planningDay.slots?.forEach {
                retour = (it.sequence == sequence && planningDay.day_number == dayNumber)
            }

        }
        return retour
    }

    fun findPlanningDay(dayNumber: Int) : PlanningDay? {
        // The first day with a matching day_number is returned early; otherwise the result is
        // null.
        planning?.days?.forEach { if (it.day_number == dayNumber) return it}
        return null
    }

    fun getSlotBySequence(dayNumber: Int?, sequence: Int?) : PlanningSlot? {
        // If either argument is null, the result is null without touching planning.
        if (dayNumber != null && sequence !=null) {
            val day = planning?.days?.find { it.day_number == dayNumber}
            return day?.slots?.find { it.sequence == sequence }
        }
        return null
    }

    fun fullAdresse(): String {
        // Only non-null, non-empty parts are kept, each followed by "\n", so any non-empty result
        // ends with a newline.
        var s=""
        if (!location.isNullOrEmpty()) s= "$location\n"
        if (!address.isNullOrEmpty()) s= "$s$address\n"
        if (!zipcode.isNullOrEmpty()) s= "$s$zipcode\n"
        if (!city.isNullOrEmpty()) s= "$s$city\n"
        if (!country.isNullOrEmpty()) s= "$s$country\n"
        return s
    }

}
