package de.lanrovo.coreandroid.extensions

/**
 * Basic timespan division.
 */
sealed class DateUnit {

    /**
     * Represents [value] years.
     */
    data class Years(val value: Int) : DateUnit()

    /**
     * Represents one year.
     */
    data class Year(val value: Int = 1) : DateUnit()

    /**
     * Represents [value] months.
     */
    data class Months(val value: Int) : DateUnit()

    /**
     * Represents one month.
     */
    data class Month(val value: Int = 1) : DateUnit()

    /**
     * Represents [value] weeks.
     */
    data class Weeks(val value: Int) : DateUnit()

    /**
     * Represents one week.
     */
    data class Week(val value: Int = 1) : DateUnit()

    /**
     * Represents [value] days.
     */
    data class Days(val value: Int) : DateUnit()

    /**
     * Represents one day.
     */
    data class Day(val value: Int = 1) : DateUnit()

    /**
     * Represents [value] hours.
     */
    data class Hours(val value: Int) : DateUnit()

    /**
     * Represents one hour.
     */
    data class Hour(val value: Int = 1) : DateUnit()

    /**
     * Represents [value] minutes.
     */
    data class Minutes(val value: Int) : DateUnit()

    /**
     * Represents one minute.
     */
    data class Minute(val value: Int = 1) : DateUnit()

    /**
     * Represents [value] seconds.
     */
    data class Seconds(val value: Int) : DateUnit()

    /**
     * Represents one second.
     */
    data class Second(val value: Int = 1) : DateUnit()

    /**
     * Represents actual time.
     */
    object Now : DateUnit()
}
