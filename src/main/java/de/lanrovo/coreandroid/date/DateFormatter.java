package de.lanrovo.coreandroid.date;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.OffsetDateTime;

import java.util.Date;

/**
 * The long overloads take milliseconds; the j$.time types are the java.time backport, not the
 * java.time classes.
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
