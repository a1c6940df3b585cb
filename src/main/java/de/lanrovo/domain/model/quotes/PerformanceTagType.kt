/*
 * Closed set of four tag kinds, each tied to a fixed Int code, with a companion that turns an Int
 * back into its kind.
 */
package de.lanrovo.domain.model.quotes

/**
 * Codes must stay distinct, since mapToCurrentType returns the first kind whose code matches.
 */
sealed class PerformanceTagType(val value: Int) {
    object DailyRelative : PerformanceTagType(0)
    object DailyAbsolute : PerformanceTagType(1)
    object SinceBuyRelative : PerformanceTagType(2)
    object SinceBuyAbsolute : PerformanceTagType(3)

    companion object {
        // Unknown or missing values fall back to DailyRelative
        fun mapToCurrentType(currentValue: Int?): PerformanceTagType = when {
            // For example, 2 resolves to SinceBuyRelative, while null equals no code and so
            // reaches else.
            currentValue == DailyRelative.value -> DailyRelative
            currentValue == DailyAbsolute.value -> DailyAbsolute
            currentValue == SinceBuyRelative.value -> SinceBuyRelative
            currentValue == SinceBuyAbsolute.value -> SinceBuyAbsolute
            else -> DailyRelative
        }
    }
}
