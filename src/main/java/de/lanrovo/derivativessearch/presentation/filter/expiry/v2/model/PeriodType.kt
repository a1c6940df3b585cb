package de.lanrovo.derivativessearch.presentation.filter.expiry.v2.model

/**
 * Preset expiry periods of the expiry filter, counted from today.
 */
enum class PeriodType {
    ONE_MONTH,
    THREE_MONTHS,
    SIX_MONTHS,
    ONE_YEAR,
    MORE_THAN_ONE_YEAR
}
