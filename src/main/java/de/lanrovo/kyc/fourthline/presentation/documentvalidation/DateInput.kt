/*
 * Holds a date entered as separate day, month and year text and converts it to LocalDate or
 * java.util.Date.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

data class DateInput(val day: String, val month: String, val year: String) {

    fun isNotFilledProperlyYet(): Boolean {
        return day.isEmpty() || month.isEmpty() || year.length != 4
    }

    fun toLocaleDate(): LocalDate {
        // toInt throws on non-numeric text, and LocalDate.of throws on impossible dates such as
        // day 31 in month 2.
        return LocalDate.of(year.toInt(), month.toInt(), day.toInt())
    }

    fun toDate(zoneId: ZoneId): Date {
        return Date.from(toLocaleDate().atStartOfDay(zoneId).toInstant())
    }

    companion object {
        val EMPTY = DateInput(day = "", month = "", year = "")
    }
}
