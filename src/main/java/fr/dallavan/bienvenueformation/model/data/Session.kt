/*
 * Holds one training session, built from either of two API mapper shapes, and adapts it for
 * display as a WeekView calendar event and for CSV export. Each secondary constructor fills the
 * fields its source provides and leaves the rest null. Equality and hashing both rest solely on
 * updatedAt.
 */
package fr.dallavan.bienvenueformation.model.data

import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent
import fr.dallavan.bienvenueformation.api.apiObjects.TinSectionMapper
import java.util.Calendar
import java.util.Date
import kotlin.reflect.full.memberProperties

data class Session (val id: Int, val code: String?, val entityName: String?, val city: String?, val startAt: Date, val endAt: Date, val trainingId: Int, val updatedAt: Date):
        WeekViewDisplayable<Session> {

    /**
     * Mapper sessions carry no code, so it stays null; the training id is read from the nested
     * training object.
     */
    constructor(s: fr.dallavan.bienvenueformation.model.mapper.Session): this(s.id, null, s.entityName, s.city, s.startAt, s.endAt, s.training.id, s.updatedAt)

    /**
     * Section records carry no entity name or city, so those stay null.
     */
    constructor(tinSectionMapper: TinSectionMapper): this(tinSectionMapper.session_id, tinSectionMapper.session_code, null, null, tinSectionMapper.start_at, tinSectionMapper.end_at, tinSectionMapper.training_id, tinSectionMapper.updated_at)

    companion object {
        // Property names joined with ';', used as the CSV header
        fun toListKeyCsv() = Session::class.memberProperties.fold(""){ s, p -> "$s${p.name};" }
    }

    // Two sessions are considered equal when they share the same update date
    override fun equals(other: Any?): Boolean {
        return other is Session && this.updatedAt == other.updatedAt
    }

    /**
     * Hashes only updatedAt, matching equals, so equal sessions fall into the same bucket of a
     * HashSet or HashMap.
     */
    override fun hashCode(): Int = updatedAt.hashCode()

    override fun toWeekViewEvent(): WeekViewEvent<Session> {
        val style = WeekViewEvent.Style.Builder()
                .setTextColor(android.graphics.Color.BLACK)
                .setBackgroundColor(android.graphics.Color.BLUE)
                .build()

        // WeekViewEvent takes Calendar times, so each Date's instant is set on a new Calendar in
        // the default time zone.
        val startAtDateCalendar = Calendar.getInstance()
        startAtDateCalendar.time = this.startAt
        val endAtDateCalendar = Calendar.getInstance()
        endAtDateCalendar.time = this.endAt

        return WeekViewEvent.Builder(this)
                .setId(this.id.toLong())
                .setTitle("")
                .setStartTime(startAtDateCalendar)
                .setEndTime(endAtDateCalendar)
                .setAllDay(false)
                .setStyle(style)
                .build()
    }

    // Property values joined with ';', in the same order as toListKeyCsv
    fun toListValueCsv() = Session::class.memberProperties.fold(""){ s, p -> "$s${p.get(this)};" }
}
