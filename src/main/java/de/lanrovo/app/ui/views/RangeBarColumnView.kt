/*
 * Inflates the range_bar_column layout into itself and forwards isUpwardTrend and indicatorValue
 * to the RangeBarView with id rangeBar inside it, looking that child up again on every change.
 */
package de.lanrovo.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import de.lanrovo.app.R

/**
 * View component that includes its own column layout for the [RangeBarView] component.
 */
class RangeBarColumnView : ConstraintLayout {

    /**
     * Because inflate is given this view as the parent, it attaches the layout and returns this
     * view itself, so findViewById on it searches the inflated children.
     */
    private val currentView: View

    var isUpwardTrend: Boolean = true
        set(value) {
            field = value
            currentView.findViewById<RangeBarView>(R.id.rangeBar).isUpwardTrend = value
        }

    /**
     * Each assignment replaces the whole value object and makes the child recalculate and redraw;
     * the default holds zero for min, max and current.
     */
    var indicatorValue = RangeBarView.IndicatorValue()
        set(value) {
            field = value
            currentView.findViewById<RangeBarView>(R.id.rangeBar).indicatorValue = field
        }

    constructor(context: Context) : super(context) {
        currentView = inflate(context, R.layout.range_bar_column, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Property initializers assign the defaults without running the setters, so each
        // constructor pushes them into the child explicitly once the layout exists.
        currentView.findViewById<RangeBarView>(R.id.rangeBar).isUpwardTrend = isUpwardTrend
        currentView.findViewById<RangeBarView>(R.id.rangeBar).indicatorValue = indicatorValue
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        currentView = inflate(context, R.layout.range_bar_column, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        currentView.findViewById<RangeBarView>(R.id.rangeBar).isUpwardTrend = isUpwardTrend
        currentView.findViewById<RangeBarView>(R.id.rangeBar).indicatorValue = indicatorValue
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        currentView = inflate(context, R.layout.range_bar_column, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        currentView.findViewById<RangeBarView>(R.id.rangeBar).isUpwardTrend = isUpwardTrend
        currentView.findViewById<RangeBarView>(R.id.rangeBar).indicatorValue = indicatorValue
    }
}
