/*
 * Declares formatting into display strings for short date, short date with time, short time and
 * month-year. Most of these are overloaded across java.time types, java.util.Date and long values,
 * so callers can pass whichever form they hold without converting first.
 */
package de.lanrovo.coreandroid.date;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import java.util.Date;

/**
 * The long overloads take milliseconds.
 */
public interface DateFormatter {
    String formatShortDate(LocalDate originDate);

    String formatShortDate(Date originDate);

    String formatShortDate(long timeInMillis);

    String formatShortDateWithTime(long timeInMillis);

    String formatShortTime(Date originDate);

    String formatShortTime(long timeInMillis);

    String formatShortTime(LocalDateTime localDateTime);

    String formatShortTime(OffsetDateTime offsetDateTime);

    String formatShortMonthYear(LocalDate originDate);
}
