/*
 * Turns epoch-millisecond timestamps, Date values and java.time values into short locale-aware
 * date and time strings. Each method builds a pattern skeleton and lets Android's
 * getBestDateTimePattern turn it into the current default locale's field order and separators. It
 * then formats with SimpleDateFormat or DateTimeFormatter. The Long and Date overloads convert in
 * the system default zone and delegate to the java.time overloads. The 24-hour setting is read
 * from the context on every call.
 */
package de.lanrovo.coreandroid.date

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class SimpleDateFormatter constructor(private val context: Context) : DateFormatter {

    /**
     * Formats a date/timestamp to the format: `09/06/20 10:28`
     */
    override fun formatShortDateWithTime(timestamp: Long): String {
        // H asks for a 0–23 hour and h for a 1–12 hour; in the 12-hour case the best-pattern
        // lookup adds the AM/PM marker.
        val outputPattern = if (DateFormat.is24HourFormat(context)) "ddMMyyHm" else "ddMMyyhm"
        val bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), outputPattern)
        val outputFormat = SimpleDateFormat(bestDateTimePattern, Locale.getDefault())
        return outputFormat.format(Date(timestamp))
    }

    /**
     * Formats a date/timestamp to the format: `09/06/20`
     */
    override fun formatShortDate(timestamp: Long): String {
        return formatShortDate(Date(timestamp))
    }

    /**
     * Formats a date/timestamp to the format: `09/06/20`
     */
    override fun formatShortDate(date: Date): String {
        // The day comes from the device's time zone, so a timestamp at 23:30 UTC shows the next
        // day on a device set to UTC+1.
        val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        return formatShortDate(localDate)
    }

    /**
     * Formats a date/timestamp to the format: `09/06/20`
     */
    override fun formatShortDate(date: LocalDate): String {
        // The skeleton only names fields; a German locale yields something like dd.MM.yy, while US
        // English puts the month first.
        val outputPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyy")
        return DateTimeFormatter.ofPattern(outputPattern, Locale.getDefault()).format(date)
    }

    /**
     * Formats a date/timestamp to the format: `10:28`
     */
    override fun formatShortTime(timestamp: Long): String {
        return formatShortTime(Date(timestamp))
    }

    /**
     * Formats a date/timestamp to the format: `10:28`
     */
    override fun formatShortTime(date: Date): String {
        val time = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
        return formatShortTime(time)
    }

    /**
     * Formats a date/timestamp to the format: `10:28`
     */
    override fun formatShortTime(date: LocalDateTime): String {
        val outputPattern = if (DateFormat.is24HourFormat(context)) "Hm" else "hm"
        val outBestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), outputPattern)

        return DateTimeFormatter.ofPattern(
            outBestDateTimePattern,
            Locale.getDefault()
        ).format(date)
    }

    /**
     * Formats a date/timestamp to the format: `10:28`
     */
    override fun formatShortTime(date: OffsetDateTime): String {
        val outputPattern = if (DateFormat.is24HourFormat(context)) "Hm" else "hm"
        val outBestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), outputPattern)

        // An OffsetDateTime is formatted in its own offset and is not converted to the system
        // zone, unlike the Date and Long overloads.
        return DateTimeFormatter.ofPattern(
            outBestDateTimePattern,
            Locale.getDefault()
        ).format(date)
    }

    /**
     * Formats a date/timestamp to the format: `Jun 20`
     */
    override fun formatShortMonthYear(date: LocalDate): String {
        val outputPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMyy")
        return DateTimeFormatter.ofPattern(outputPattern, Locale.getDefault()).format(date)
    }

    /**
     * This is not part of DateFormatter, since it lacks override, so callers need this concrete
     * type; MMMM and yyyy give the full month name and a four-digit year.
     */
    fun formatLongMonthYear(timestamp: Long): String {
        val outputPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMyyyy")
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
        return outputFormat.format(Date(timestamp))
    }

    fun formatDateMonth(timestamp: Long): String {
        val pattern = "ddMM"
        val outputPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
        return outputFormat.format(Date(timestamp))
    }

    fun formatDayDateMonth(timestamp: Long): String {
        // EE adds the abbreviated weekday name to the day and month.
        val pattern = "EEddMM"
        val outputPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
        return outputFormat.format(Date(timestamp))
    }
}
