/*
 * Labels the time span a performance figure covers. setChartRange maps each fixed ChartRange to a
 * string resource, and for LastDay it shows the day name of the date that range carries. The
 * constructors only pass through to MaterialTextView, and the label is empty until setChartRange
 * is called. Because the when covers ChartRange exhaustively, adding a variant forces a new branch
 * here.
 */
package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getDayName
import de.lanrovo.presentation.models.ChartRange

class PerformanceTagLabelView : MaterialTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setChartRange(range: ChartRange) {
        this.text = when (range) {
            ChartRange.OneDay -> context.getString(R.string.performance_time_indicator_today)
            ChartRange.FiveDays -> context.getString(R.string.performance_time_indicator_5d)
            ChartRange.OneMonth -> context.getString(R.string.performance_time_indicator_1m)
            ChartRange.ThreeMonth -> context.getString(R.string.performance_time_indicator_3m)
            ChartRange.SixMonth -> context.getString(R.string.performance_time_indicator_6m)
            ChartRange.OneYear -> context.getString(R.string.performance_time_indicator_1y)
            ChartRange.FiveYears -> context.getString(R.string.performance_time_indicator_5y)
            ChartRange.Max -> context.getString(R.string.performance_time_indicator_max)
            is ChartRange.LastDay -> {
                range.date.getDayName()
            }
        }
    }
}
