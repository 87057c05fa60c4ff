package fr.dallavan.bienvenueformation.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Encodes/decodes dates as unix time in seconds.
 */
class DateJsonAdapter {
    /**
     * Seconds to milliseconds: 90 becomes Date(90000).
     */
    @FromJson @DateAnnotation
    fun fromJson(timestamp: Long) = Date(timestamp * 1000)

    /**
     * Integer division drops the sub-second part: 1999 ms becomes 1.
     */
    @ToJson
    fun toJson(@DateAnnotation date: Date) = date.time / 1000
}
