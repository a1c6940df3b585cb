/*
 * Selectable chart time ranges, each able to produce its own display label as a Text. The fixed
 * ranges are singletons, while LastDay carries a concrete date. A caller picks a range and calls
 * label() to show it.
 */
package de.lanrovo.presentation.models

import de.lanrovo.coreandroid.extensions.getDayName
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R

import java.util.Date

sealed class ChartRange {
    object OneDay : ChartRange()
    object FiveDays : ChartRange()
    object OneMonth : ChartRange()
    object ThreeMonth : ChartRange()
    object SixMonth : ChartRange()
    object OneYear : ChartRange()
    object FiveYears : ChartRange()
    object Max : ChartRange()
    /**
     * The only range whose label depends on data rather than a fixed resource.
     */
    data class LastDay(val date: Date) : ChartRange()

    /**
     * Exhaustive over the sealed hierarchy, so a new range must get a branch here. Fixed ranges
     * map to string resources; LastDay is labelled with the day name of its date.
     */
    fun label() = when (this) {
        OneDay -> Text.string(R.string.performance_time_indicator_today)
        FiveDays -> Text.string(R.string.performance_time_indicator_5d)
        OneMonth -> Text.string(R.string.performance_time_indicator_1m)
        ThreeMonth -> Text.string(R.string.performance_time_indicator_3m)
        SixMonth -> Text.string(R.string.performance_time_indicator_6m)
        OneYear -> Text.string(R.string.performance_time_indicator_1y)
        FiveYears -> Text.string(R.string.performance_time_indicator_5y)
        Max -> Text.string(R.string.performance_time_indicator_max)
        is LastDay -> Text.string(this.date.getDayName())
    }
}
