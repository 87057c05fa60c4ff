/*
 * Converts between Date and the string formats the app uses. The parsers read timestamps as UTC,
 * while the formatters write in the device's default time zone with the French locale.
 */
package fr.dallavan.bienvenueformation.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.nullTime(): Date {
    val todayCal = Calendar.getInstance()
    todayCal.time = this
    // HOUR_OF_DAY must be zeroed too, since HOUR alone keeps the PM half. MILLISECOND is zeroed as
    // well.
    todayCal[Calendar.HOUR] = 0
    todayCal[Calendar.MINUTE] = 0
    todayCal[Calendar.SECOND] = 0
    todayCal[Calendar.HOUR_OF_DAY] = 0
    todayCal[Calendar.MILLISECOND] = 0
    return todayCal.time
}

/**
 * A null input gives the current time; the pattern's Z expects a numeric offset such as +0000, and
 * a string that does not match makes parse throw ParseException.
 */
fun stringToDate(date: String?): Date {
    return if (date == null) {
        Date()
    } else
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(
            date
        ) ?: Date()
}

/**
 * Here Z is a literal letter, so only strings ending in 'Z' parse, and the formatter's zone makes
 * them read as UTC.
 */
fun stringToDateWithoutZ(date: String?): Date {
    return if (date == null) {
        Date()
    } else
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(
            date
        ) ?: Date()
}

fun stringToDateOrNull(date: String?): Date? {
    return if (date == null) {
        null
    } else
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(
            date
        ) ?: Date()
}


/**
 * Writes the offset as +hhmm in the default zone, so stringToDate can read the result back.
 */
fun Date.toStringBF(): String {
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.FRENCH).format(this)
}

fun Date.toShortString(): String {
    return SimpleDateFormat("dd_MM_yyyy__HH_mm", Locale.FRENCH).format(this)
}

fun Date.toStringWitchSeconde(): String {
    return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRENCH).format(this)
}

fun Date.toStringHourMin(): String {
    return SimpleDateFormat("HH:mm", Locale.FRENCH).format(this)
}

fun Date.toDayString(): String {
    return SimpleDateFormat("E d MM yyyy", Locale.FRENCH).format(this)
}
