// Stand-in for the generic-API WeekView library's view (com.alamkanak.weekview.WeekView), which no
// registry here serves in this form. It shows VISIBLE_DAYS day columns from today, under a header of
// dates, with the hours 00:00-24:00 down the left (opened at 07:00), and draws each submitted event in
// its day from its start hour to its end hour; events that overlap in a day share its width. A drag
// moves through the hours and, snapping to whole days, through the days. A tap on an event hands its
// data and its rectangle on screen to the click listener.
package com.alamkanak.weekview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.util.Calendar
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.roundToInt

// A SAM interface rather than a function type: through the raw WeekView of the generated bindings the
// lambda's rectangle stays a RectF.
fun interface OnEventClickListener<T> {
    fun onEventClick(data: T, eventRect: RectF)
}

class WeekView<T>(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val hourHeight = 48 * density
    private val headerHeight = 32 * density
    private val timeColumnWidth = 48 * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var events: List<WeekViewEvent<T>> = emptyList()
    private var clickListener: OnEventClickListener<T>? = null

    /** Midnight of the day in the first column when xOffset is 0. */
    private val today = midnight(Calendar.getInstance().timeInMillis)
    /** Pixels scrolled from today towards later days, and from 00:00 towards later hours. */
    private var xOffset = 0f
    private var yOffset = 7 * hourHeight

    private val linePaint = Paint().apply { color = Color.LTGRAY }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 12 * density }
    private val eventPaint = Paint()
    private val eventTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density }

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    fun submit(items: List<WeekViewDisplayable<T>>) {
        events = items.map { it.toWeekViewEvent() }
        invalidate()
    }

    fun setOnEventClickListener(listener: OnEventClickListener<T>) {
        clickListener = listener
    }

    private val dayWidth get() = (width - timeColumnWidth) / VISIBLE_DAYS

    private fun top() = yOffset.coerceIn(0f, maxOf(0f, headerHeight + 24 * hourHeight - height))

    /** Each event's part in each shown day, with its rectangle on screen. */
    private fun eventRects(): List<Pair<RectF, WeekViewEvent<T>>> {
        if (dayWidth <= 0) return emptyList()
        val rects = mutableListOf<Pair<RectF, WeekViewEvent<T>>>()
        val first = floor(xOffset / dayWidth).toInt()
        for (day in first..first + VISIBLE_DAYS) {
            val dayStart = addDays(today, day)
            val dayEnd = addDays(today, day + 1)
            val parts = events.mapNotNull { event ->
                val from = if (event.isAllDay) midnight(event.startTime.timeInMillis) else event.startTime.timeInMillis
                val to = if (event.isAllDay) addDays(from, 1) else event.endTime.timeInMillis
                if (from < dayEnd && to > dayStart) Triple(maxOf(from, dayStart), minOf(to, dayEnd), event) else null
            }.sortedBy { it.first }
            // Overlapping parts take the first column free at their start.
            val columnEnds = mutableListOf<Long>()
            val columns = parts.map { part ->
                val free = columnEnds.indexOfFirst { it <= part.first }
                if (free >= 0) free.also { columnEnds[it] = part.second } else columnEnds.size.also { columnEnds.add(part.second) }
            }
            val left = timeColumnWidth + day * dayWidth - xOffset
            val width = dayWidth / maxOf(1, columnEnds.size)
            parts.forEachIndexed { i, (from, to, event) ->
                val rect = RectF(left + columns[i] * width, headerHeight + hourOf(from, dayStart) * hourHeight - top(),
                    left + (columns[i] + 1) * width, headerHeight + hourOf(to, dayStart) * hourHeight - top())
                rects.add(rect to event)
            }
        }
        return rects
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        if (dayWidth <= 0) return
        canvas.save()
        canvas.clipRect(0f, headerHeight, width.toFloat(), height.toFloat())
        for (hour in 0..23) {
            val y = headerHeight + hour * hourHeight - top()
            canvas.drawLine(timeColumnWidth, y, width.toFloat(), y, linePaint)
            canvas.drawText("%02d:00".format(hour), 4 * density, y + labelPaint.textSize, labelPaint)
        }
        canvas.clipRect(timeColumnWidth, headerHeight, width.toFloat(), height.toFloat())
        for ((rect, event) in eventRects()) {
            eventPaint.color = event.style.backgroundColor
            canvas.drawRect(rect.left + density, rect.top, rect.right - density, rect.bottom, eventPaint)
            eventTextPaint.color = event.style.textColor
            eventTextPaint.isStrikeThruText = event.style.isTextStrikeThrough
            canvas.drawText(event.title.toString(), rect.left + 4 * density, rect.top + eventTextPaint.textSize + 2 * density, eventTextPaint)
        }
        canvas.restore()
        val first = floor(xOffset / dayWidth).toInt()
        canvas.save()
        canvas.clipRect(timeColumnWidth, 0f, width.toFloat(), headerHeight)
        for (day in first..first + VISIBLE_DAYS) {
            val left = timeColumnWidth + day * dayWidth - xOffset
            canvas.drawLine(left, 0f, left, height.toFloat(), linePaint)
            canvas.drawText(DateFormat.format("EEE d MMM", addDays(today, day)).toString(), left + 4 * density,
                headerHeight - 10 * density, labelPaint)
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; lastX = event.x; lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(event.x - downX, event.y - downY) > touchSlop) dragging = true
                if (dragging) {
                    xOffset += lastX - event.x
                    yOffset = top() + lastY - event.y
                    lastX = event.x; lastY = event.y
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    if (dayWidth > 0) xOffset = (xOffset / dayWidth).roundToInt() * dayWidth
                    invalidate()
                } else {
                    if (event.x > timeColumnWidth && event.y > headerHeight) {
                        eventRects().lastOrNull { it.first.contains(event.x, event.y) }
                            ?.let { (rect, tapped) -> clickListener?.onEventClick(tapped.data, rect) }
                    }
                    performClick()
                }
            }
        }
        return true
    }

    private fun midnight(millis: Long) = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun addDays(millis: Long, days: Int) =
        Calendar.getInstance().apply { timeInMillis = millis; add(Calendar.DATE, days) }.timeInMillis

    /** Hours from the day's midnight to the time (24 at the next midnight), read off the clock. */
    private fun hourOf(millis: Long, dayStart: Long): Float {
        if (millis >= addDays(dayStart, 1)) return 24f
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        return time.get(Calendar.HOUR_OF_DAY) + time.get(Calendar.MINUTE) / 60f
    }

    private companion object {
        const val VISIBLE_DAYS = 3
    }
}
