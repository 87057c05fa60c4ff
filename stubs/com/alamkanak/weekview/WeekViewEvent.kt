// Stand-in for the generic-API WeekView library's events (com.alamkanak.weekview), which no registry
// here serves in this form: what the app hands to WeekView (see WeekView.kt) for each of its items.
package com.alamkanak.weekview

import android.graphics.Color
import java.util.Calendar

interface WeekViewDisplayable<T> {
    fun toWeekViewEvent(): WeekViewEvent<T>
}

class WeekViewEvent<T> private constructor(
    val id: Long,
    val title: CharSequence,
    val startTime: Calendar,
    val endTime: Calendar,
    val isAllDay: Boolean,
    val style: Style,
    val data: T
) {
    class Style private constructor(val textColor: Int, val backgroundColor: Int, val isTextStrikeThrough: Boolean) {
        class Builder {
            private var textColor = Color.BLACK
            private var backgroundColor = Color.LTGRAY
            private var textStrikeThrough = false

            fun setTextColor(color: Int) = apply { textColor = color }
            fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
            fun setTextStrikeThrough(strikeThrough: Boolean) = apply { textStrikeThrough = strikeThrough }
            fun build() = Style(textColor, backgroundColor, textStrikeThrough)
        }
    }

    class Builder<T>(private val data: T) {
        private var id = 0L
        private var title: CharSequence = ""
        private var startTime: Calendar? = null
        private var endTime: Calendar? = null
        private var allDay = false
        private var style = Style.Builder().build()

        fun setId(id: Long) = apply { this.id = id }
        fun setId(id: Int) = apply { this.id = id.toLong() }
        fun setTitle(title: CharSequence) = apply { this.title = title }
        fun setStartTime(startTime: Calendar) = apply { this.startTime = startTime }
        fun setEndTime(endTime: Calendar) = apply { this.endTime = endTime }
        fun setAllDay(allDay: Boolean) = apply { this.allDay = allDay }
        fun setStyle(style: Style) = apply { this.style = style }
        fun build() = WeekViewEvent(id, title, checkNotNull(startTime) { "startTime not set" },
            checkNotNull(endTime) { "endTime not set" }, allDay, style, data)
    }
}
