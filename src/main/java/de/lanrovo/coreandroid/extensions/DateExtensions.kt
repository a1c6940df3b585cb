/*
 * Formats and parses dates with SimpleDateFormat in the default locale, and turns second counts
 * into localized relative-time text. The core is asDateUnit, which takes the absolute value of a
 * seconds count and picks a DateUnit bucket using the constants defined below. asTimeUnit and
 * asDueTime map that bucket to string resources, the first with the plain plural words and the
 * second with the due variants. timeToWait wraps asTimeUnit in a past or future container chosen
 * by the sign, and timePassed feeds it the seconds elapsed since a millisecond timestamp. All text
 * comes from the passed Context's resources.
 */
package de.lanrovo.coreandroid.extensions

import android.content.Context
import de.lanrovo.coreandroid.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import timber.log.Timber

/**
 * Full month name, a literal apostrophe (the doubled quote escapes it) and a two-digit year.
 */
fun Date.formatMonthYear(): String {
    return simpleFormat("MMMM ''yy")
}

/**
 * Format date to dd.MM.yyyy
 */
fun Date.toFullDate(): String {
    return simpleFormat("dd.MM.yyyy")
}

/**
 * Formats with SimpleDateFormat.
 * On ParseException, use fallback, or default toString.
 *
 * @return formatted date, fallback or toString.
 */
fun Date.simpleFormat(format: String, fallback: String? = null): String {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).format(this)
    } catch (e: ParseException) {
        fallback ?: this.toString()
    }
}

/**
 * Use simple Date Format, Parse Exception will be logged.
 *
 * @param pattern Date pattern, yyyy-MM-dd by default
 * @return parsed Date, or current Date if exception is thrown.
 */
fun String.toDate(pattern: String = "yyyy-MM-dd"): Date {
    var date = Date()
    try {
        date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this)!!
    } catch (e: ParseException) {
        Timber.e(e)
    }
    return date
}

fun Date.getDayName(): String {
    // Uses the default time zone and locale, so the same instant can give a different weekday name
    // on another device.
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.getDisplayName(
        Calendar.DAY_OF_WEEK,
        Calendar.LONG,
        Locale.getDefault()
    )!!
}

fun Long.asDateUnit(): DateUnit {
    // The sign is dropped, so past and future spans fall into the same bucket.
    val self = Math.abs(this)
    val value = self.toDouble()

    // Each unit has a plural range from twice the unit up to the next unit and a singular range
    // from one to two units; shared endpoints set two flags, and the when below tests larger units
    // first, so 3600 becomes Hour and 120 becomes Minutes.
    val isYears = 2 * yearInSec <= self && self <= Long.MAX_VALUE
    val isYear = yearInSec <= self && self <= 2 * yearInSec

    val isMonths = 2 * monthInSec <= self && self <= yearInSec
    val isMonth = monthInSec <= self && self <= 2 * monthInSec

    val isWeeks = 2 * weekInSec <= self && self <= monthInSec
    val isWeek = weekInSec <= self && self <= 2 * weekInSec

    val isDays = 2 * dayInSec <= self && self <= weekInSec
    val isDay = dayInSec <= self && self <= 2 * dayInSec

    val isHours = 2 * hourInSec <= self && self <= dayInSec
    val isHour = hourInSec <= self && self <= 2 * hourInSec

    val isMinutes = 2 * minuteInSec <= self && self <= hourInSec
    val isMinute = minuteInSec <= self && self <= 2 * minuteInSec

    val isSeconds = 1 * 2 <= self && self <= minuteInSec
    val isSecond = self == 1L

    // Example: 200000 s lies between 172800 and 604800, so Days(floor(200000 / 86400)) = Days(2);
    // 90000 s lies between 86400 and 172800 and gives Day.
    return when {
        isYears -> {
            DateUnit.Years(floor(value / yearInSec).toInt())
        }
        isYear -> {
            DateUnit.Year()
        }
        isMonths -> {
            DateUnit.Months(floor(value / monthInSec).toInt())
        }
        isMonth -> {
            DateUnit.Month()
        }
        isWeeks -> {
            DateUnit.Weeks(floor(value / weekInSec).toInt())
        }
        isWeek -> {
            DateUnit.Week()
        }
        isDays -> {
            DateUnit.Days(floor(value / dayInSec).toInt())
        }
        isDay -> {
            DateUnit.Day()
        }
        isHours -> {
            DateUnit.Hours(floor(value / hourInSec).toInt())
        }
        isHour -> {
            DateUnit.Hour()
        }
        isMinutes -> {
            DateUnit.Minutes(floor(value / minuteInSec).toInt())
        }
        isMinute -> {
            DateUnit.Minute()
        }
        isSeconds -> {
            // Only 2 to 59 land here, since 60 is already taken by isMinute.
            DateUnit.Seconds(value.toInt())
        }
        // After this only zero is left, plus Long.MIN_VALUE, whose abs stays negative; both become
        // DateUnit.Now.
        isSecond -> {
            DateUnit.Second()
        }
        else -> DateUnit.Now
    }
}

/*	in seconds	 */
private const val yearInSec = 365L * 24 * 60 * 60
/**
 * A month counts as 28 days, 2419200 seconds, while a year is 365 days.
 */
private const val monthInSec = 28L * 24 * 60 * 60
private const val weekInSec = 7 * 24L * 60 * 60
private const val dayInSec = 24L * 60 * 60
private const val hourInSec = 60L * 60
private const val minuteInSec = 60L

fun timePassed(time: Long, context: Context): String {
    // Milliseconds since the timestamp, truncated to whole seconds; a timestamp in the future
    // gives a negative count and so the future container.
    val different = Date().time - time
    val seconds: Long = different / 1000
    return timeToWait(seconds, context)
}

fun timeToWait(seconds: Int, context: Context): String {
    return timeToWait(seconds.toLong(), context)
}

fun timeToWait(seconds: Long, context: Context): String {
    val self = Math.abs(seconds)

    // Zero seconds goes straight to the now string without building a unit.
    return if (self == 0L) {
        context.getString(R.string.date_frmt_now)
    } else {
        val timeUnit = self.asTimeUnit(context)
        // Positive counts use the past container and negative ones the future container; the unit
        // text is built from the absolute value, so -7200 formats as Hours(2) inside the future
        // container.
        return if (seconds > 0) {
            context.getString(
                R.string.date_frmt_container_past, timeUnit
            )
        } else {
            context.getString(
                R.string.date_frmt_container_future, timeUnit
            )
        }
    }
}

fun Long.asDueTime(context: Context): String {
    // Current epoch time in seconds; the receiver is treated as epoch seconds and its distance to
    // now is bucketed.
    val durationFromNow = Date().time / 1000
    // The receiver is made absolute before subtracting, and asDateUnit takes the absolute value of
    // the difference, so a due time already past formats the same as one equally far ahead.
    return (Math.abs(this) - durationFromNow).asDateUnit().let { unit ->
        when (unit) {
            is DateUnit.Years -> context.getString(
                R.string.date_frmt_year, unit.value, context.getString(
                    R.string.date_frmt_year_plural_due
                )
            )
            is DateUnit.Year -> context.getString(R.string.date_frmt_year, unit.value, "")

            is DateUnit.Months -> context.getString(
                R.string.date_frmt_month, unit.value, context.getString(
                    R.string.date_frmt_month_plural_due
                )
            )
            is DateUnit.Month -> context.getString(R.string.date_frmt_month, unit.value, "")

            is DateUnit.Weeks -> context.getString(
                R.string.date_frmt_week, unit.value, context.getString(
                    R.string.date_frmt_week_plural_due
                )
            )
            is DateUnit.Week -> context.getString(R.string.date_frmt_week, unit.value, "")

            is DateUnit.Days -> context.getString(
                R.string.date_frmt_day, unit.value, context.getString(
                    R.string.date_frmt_day_plural_due
                )
            )
            is DateUnit.Day -> context.getString(R.string.date_frmt_day, unit.value, "")

            is DateUnit.Hours -> context.getString(
                R.string.date_frmt_hour, unit.value, context.getString(
                    R.string.date_frmt_hour_plural_due
                )
            )
            is DateUnit.Hour -> context.getString(R.string.date_frmt_hour, unit.value, "")

            is DateUnit.Minutes -> context.getString(
                R.string.date_frmt_minute, unit.value, context.getString(
                    R.string.date_frmt_minute_plural_due
                )
            )
            is DateUnit.Minute -> context.getString(R.string.date_frmt_minute, unit.value, "")

            is DateUnit.Seconds -> context.getString(
                R.string.date_frmt_second, unit.value,
                context.getString(R.string.date_frmt_second_plural_due)
            )
            is DateUnit.Second -> context.getString(R.string.date_frmt_second, unit.value, "")
            else -> context.getString(R.string.date_frmt_second, 0, context.getString(R.string.date_frmt_second_plural_due))
        }
    }
}

/**
 * Same bucket-to-string mapping as asDueTime but with the plain plural words; singular units pass
 * an empty third argument, and Now falls back to zero seconds with the plural word.
 */
fun Long.asTimeUnit(context: Context): String {
    return Math.abs(this).asDateUnit().let { unit ->
        when (unit) {
            is DateUnit.Years -> context.getString(
                R.string.date_frmt_year, unit.value, context.getString(
                    R.string.date_frmt_year_plural
                )
            )
            is DateUnit.Year -> context.getString(R.string.date_frmt_year, unit.value, "")

            is DateUnit.Months -> context.getString(
                R.string.date_frmt_month, unit.value, context.getString(
                    R.string.date_frmt_month_plural
                )
            )
            is DateUnit.Month -> context.getString(R.string.date_frmt_month, unit.value, "")

            is DateUnit.Weeks -> context.getString(
                R.string.date_frmt_week, unit.value, context.getString(
                    R.string.date_frmt_week_plural
                )
            )
            is DateUnit.Week -> context.getString(R.string.date_frmt_week, unit.value, "")

            is DateUnit.Days -> context.getString(
                R.string.date_frmt_day, unit.value, context.getString(
                    R.string.date_frmt_day_plural
                )
            )
            is DateUnit.Day -> context.getString(R.string.date_frmt_day, unit.value, "")

            is DateUnit.Hours -> context.getString(
                R.string.date_frmt_hour, unit.value, context.getString(
                    R.string.date_frmt_hour_plural
                )
            )
            is DateUnit.Hour -> context.getString(R.string.date_frmt_hour, unit.value, "")

            is DateUnit.Minutes -> context.getString(
                R.string.date_frmt_minute, unit.value, context.getString(
                    R.string.date_frmt_minute_plural
                )
            )
            is DateUnit.Minute -> context.getString(R.string.date_frmt_minute, unit.value, "")

            is DateUnit.Seconds -> context.getString(
                R.string.date_frmt_second, unit.value, context.getString(R.string.date_frmt_second_plural)
            )
            is DateUnit.Second -> context.getString(R.string.date_frmt_second, unit.value, "")
            else -> context.getString(R.string.date_frmt_second, 0, context.getString(R.string.date_frmt_second_plural))
        }
    }
}

/**
 * Widens to Long so Int callers get the same formatting.
 */
fun Int.asTimeUnit(context: Context): String =
    this.toLong().asTimeUnit(context)
