/*
 * Four performance modes, daily or since-buy and relative or absolute, keyed by Int codes 0 to 3.
 * The companion turns a nullable code into a mode or into the next mode, and null or unknown codes
 * resolve to DailyRelative.
 */
package de.lanrovo.presentation.models

sealed class PerformanceTimeType private constructor(val value: Int) {
    object DailyRelative : PerformanceTimeType(0)
    object DailyAbsolute : PerformanceTimeType(1)
    object SinceBuyRelative : PerformanceTimeType(2)
    object SinceBuyAbsolute : PerformanceTimeType(3)

    companion object {
        /**
         * Null or an out-of-range code such as 7 yields DailyRelative.
         */
        fun currentType(currentValue: Int?): PerformanceTimeType =
            when (currentValue) {
                DailyRelative.value -> DailyRelative
                DailyAbsolute.value -> DailyAbsolute
                SinceBuyRelative.value -> SinceBuyRelative
                SinceBuyAbsolute.value -> SinceBuyAbsolute
                else -> DailyRelative
            }

        /**
         * Cycles 0 to 1 to 2 to 3. Code 3, null or any unknown code falls to else, so the cycle
         * wraps to DailyRelative.
         */
        fun nextType(currentValue: Int?): PerformanceTimeType =
            when (currentValue) {
                DailyRelative.value -> DailyAbsolute
                DailyAbsolute.value -> SinceBuyRelative
                SinceBuyRelative.value -> SinceBuyAbsolute
                else -> DailyRelative
            }

        /**
         * Toggles only between the daily modes: 0 gives DailyAbsolute, and any other code,
         * including 2, 3 or null, gives DailyRelative.
         */
        fun nextDailyType(currentValue: Int?): PerformanceTimeType =
            when (currentValue) {
                DailyRelative.value -> DailyAbsolute
                else -> DailyRelative
            }
    }
}
