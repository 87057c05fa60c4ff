/*
 * Wraps one calendar entry so that WeekView can draw it. toWeekViewEvent turns the stored Dates
 * into Calendars and builds a timed, styled event that keeps a reference to this object.
 */
package fr.dallavan.bienvenueformation.model.data

import android.graphics.Color
import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAttendanceUI
import java.util.Calendar
import java.util.Date

class CalendarObject(
    var backgroundColor: Int,
    var title: String,
    var startAt: Date,
    var endAt: Date,
    var status: String,
    var dayId: Int,
    var sectionId: Int? = null,
    var traineeAttendanceUI: TraineeAttendanceUI? = null
) : WeekViewDisplayable<CalendarObject> {
    /**
     * The Date-to-Calendar copies use the device's default time zone. The event id is dayId, so
     * two entries with the same dayId share an id.
     */
    override fun toWeekViewEvent(): WeekViewEvent<CalendarObject> {
        // Text is always black; only the background follows the entry.
        val style = WeekViewEvent.Style.Builder().setTextColor(Color.BLACK).setBackgroundColor(backgroundColor).build()
        val startTime = Calendar.getInstance()
        startTime.time = startAt
        val endTime = Calendar.getInstance()
        endTime.time = endAt
        return WeekViewEvent.Builder<CalendarObject>(this).setId(dayId).setTitle(title)
            .setStartTime(startTime).setEndTime(endTime).setAllDay(false).setStyle(style).build()
    }

    override fun toString(): String {
        // Leaves out the colour, sectionId and attendance fields.
        return "CalendarObject title = $title, startAt = $startAt, endAt = $endAt, status = $status, dayId = $dayId"
    }
}
