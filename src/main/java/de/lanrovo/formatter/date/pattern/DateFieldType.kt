package de.lanrovo.formatter.date.pattern

/**
 * The kind of a date field in a DatePattern.
 */
enum class DateFieldType {
    DAY,
    MONTH,
    YEAR
}
