/*
 * Holds a date as three text fields and converts it to and from LocalDate and Date. fromDate fills
 * the fields from an instant in a zone, and toLocalDate and toDate parse them back, throwing if a
 * field is empty, non-numeric or out of range.
 */
package de.lanrovo.formatter.date.input

import android.os.Parcelable
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateInput(
    val day: String,
    val month: String,
    val year: String,
) : Parcelable {

    // Derived from the other fields, so it is not written to the parcel
    @IgnoredOnParcel
    val isNotValid = day.isEmpty() || month.isEmpty() || year.length != 4

    fun toDate(zoneId: ZoneId): Date =
        Date.from(
            toLocalDate()
                .atStartOfDay(zoneId)
                .toInstant()
        )

    fun toLocalDate(): LocalDate =
        LocalDate.of(
            year.toInt(),
            month.toInt(),
            day.toInt()
        )

    companion object {
        val EMPTY = DateInput("", "", "")

        // Day and month are zero-padded, so day 5 becomes "05". The year is not padded, so a year
        // below 1000 gives an input that isNotValid flags.
        fun fromDate(date: Date, zoneId: ZoneId = ZoneOffset.UTC) =
            with(date.toInstant().atZone(zoneId)) {
                DateInput(
                    day = dayOfMonth.toString().padStart(2, '0'),
                    month = monthValue.toString().padStart(2, '0'),
                    year = year.toString(),
                )
            }
    }
}
