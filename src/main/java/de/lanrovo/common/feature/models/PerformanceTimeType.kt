/*
 * Models four performance display modes, daily or since-buy and relative or absolute, each tied to
 * a stable integer code; companion functions turn a stored code back into a mode.
 */
package de.lanrovo.common.feature.models

sealed class PerformanceTimeType(val value: Int) {
    object DailyRelative : PerformanceTimeType(0)
    object DailyAbsolute : PerformanceTimeType(1)
    object SinceBuyRelative : PerformanceTimeType(2)
    object SinceBuyAbsolute : PerformanceTimeType(3)

    companion object {
        /**
         * Cycles 0→1→2→3, then back to DailyRelative; null and unknown codes, such as 7, also
         * yield DailyRelative.
         */
        fun nextType(currentValue: Int?): PerformanceTimeType = when (currentValue) {
            DailyRelative.value -> DailyAbsolute
            DailyAbsolute.value -> SinceBuyRelative
            SinceBuyRelative.value -> SinceBuyAbsolute
            else -> DailyRelative
        }

        /**
         * Toggles only between the two daily modes, so codes 2 and 3 give DailyRelative.
         */
        fun nextDailyType(currentValue: Int?): PerformanceTimeType = when (currentValue) {
            DailyRelative.value -> DailyAbsolute
            else -> DailyRelative
        }

        /**
         * Null or unknown codes fall back to DailyRelative.
         */
        fun currentType(currentValue: Int?): PerformanceTimeType = when (currentValue) {
            DailyRelative.value -> DailyRelative
            DailyAbsolute.value -> DailyAbsolute
            SinceBuyRelative.value -> SinceBuyRelative
            SinceBuyAbsolute.value -> SinceBuyAbsolute
            else -> DailyRelative
        }
    }
}
