/*
 * Date helpers that add days, format, read the month and test for today through the default
 * Calendar and time zone, plus conversions between java.time values and epoch milliseconds. The
 * two fixed formats go through simpleFormat, and both LocalDateTime timestamps end in the
 * ZonedDateTime overload.
 */
package de.lanrovo.common.tooling.kotlinextensions

import de.lanrovo.common.feature.models.api.YearMonthDay
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.addDays(i: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    // Calendar rolls month and year over, and a negative i moves back.
    cal.add(Calendar.DATE, i)
    return cal.time
}

fun Date.simpleFormat(format: String, default: String? = null): String = try {
    SimpleDateFormat(format, Locale.getDefault()).format(this)
} catch (e: ParseException) {
    default ?: toString()
}

/**
 * Calendar.MONTH is zero-based, so a date in January returns 0.
 */
fun Date.getCalendarMonth() = Calendar.getInstance().apply {
    time = this@getCalendarMonth
}.get(Calendar.MONTH)

fun Long.isToday(): Boolean = Date(this).isToday()

fun Date.isToday(): Boolean {
    val today = Calendar.getInstance()
    val dateToCheck = Calendar.getInstance().apply {
        time = this@isToday
    }
    // Both year and day of year are compared in the default zone, because day of year alone would
    // also match the same date in another year.
    return today.get(Calendar.YEAR) == dateToCheck.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == dateToCheck.get(Calendar.DAY_OF_YEAR)
}

fun Date.formatYearMonthDay(): String = simpleFormat("yyyy-MM-dd")

fun Date.formatDayMonthYear(): String = simpleFormat("dd.MM.yyyy")

/**
 * Takes the epoch milliseconds of date and reads the calendar day they fall on in the system
 * default zone.
 */
fun YearMonthDay.toLocalDate(): LocalDate {
    return Instant.ofEpochMilli(date.time)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}

fun ZonedDateTime.toTimestamp(): Long = toInstant().toEpochMilli()

/**
 * For a local time that occurs twice at a clock change, atZone picks the earlier offset; one
 * skipped by a gap moves forward.
 */
fun LocalDateTime.toTimestamp(zoneId: ZoneId): Long = atZone(zoneId).toTimestamp()

fun LocalDateTime.toTimestamp(clock: Clock): Long = toTimestamp(clock.zone)
