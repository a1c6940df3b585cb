/*
 * Draws a vertical column of fixed-size bars and fills a chosen number of them, counted from the
 * bottom, with the active color while the rest keep the inactive color. Setters for count and
 * geometry rebuild all child views, while setters for colors and the active count only recolor the
 * existing children. The constructors run handleAttributes, which reads XML attributes through
 * those same setters while indicatorsCreated is still false, so the children are built exactly
 * once at its end.
 */
package de.lanrovo.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.ui.getColorCompat

class ExperienceIndicatorView : LinearLayout {

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        handleAttributes(attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        handleAttributes(attributeSet)
    }

    var totalNumberOfIndicators: Int = 6
        set(value) {
            field = value
            rebuildIndicators()
        }

    var numberOfActiveIndicators: Int = 0
        set(value) {
            // The clamp uses the current total, so the total has to be set first, and
            // handleAttributes reads the two attributes in that order. A negative total makes the
            // range empty, and coerceIn then throws.
            field = value.coerceIn(0..totalNumberOfIndicators)
            setActiveIndicators()
        }

    var indicatorActiveColor: Int = context.getColorCompat(R.color.black)
        set(value) {
            field = value
            setActiveIndicators()
        }

    var indicatorInactiveColor: Int = context.getColorCompat(R.color.lightGrey)
        set(value) {
            field = value
            setActiveIndicators()
        }

    var indicatorHeight: Float = 4.dpToPx().toFloat()
        set(value) {
            field = value
            rebuildIndicators()
        }

    var indicatorWidth: Float = 12.dpToPx().toFloat()
        set(value) {
            field = value
            rebuildIndicators()
        }

    var indicatorTopMargin = 3.dpToPx().toFloat()
        set(value) {
            field = value
            rebuildIndicators()
        }

    /**
     * Keeps rebuildIndicators idle until handleAttributes has applied every attribute, so the
     * setters that run during construction do not build the children one attribute at a time.
     */
    private var indicatorsCreated = false

    private fun handleAttributes(attributeSet: AttributeSet?) {
        orientation = VERTICAL

        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ExperienceIndicatorView)
        try {
            totalNumberOfIndicators = array.getInt(R.styleable.ExperienceIndicatorView_totalNumberOfIndicators, totalNumberOfIndicators)
            numberOfActiveIndicators = array.getInt(R.styleable.ExperienceIndicatorView_numberOfActiveIndicators, numberOfActiveIndicators)
            indicatorActiveColor = array.getColor(R.styleable.ExperienceIndicatorView_indicatorActiveColor, indicatorActiveColor)
            indicatorInactiveColor = array.getColor(R.styleable.ExperienceIndicatorView_indicatorInactiveColor, indicatorInactiveColor)
            indicatorHeight = array.getDimension(R.styleable.ExperienceIndicatorView_indicatorHeight, indicatorHeight)
            indicatorWidth = array.getDimension(R.styleable.ExperienceIndicatorView_indicatorWidth, indicatorWidth)
            indicatorTopMargin = array.getDimension(R.styleable.ExperienceIndicatorView_indicatorTopMargin, indicatorTopMargin).toFloat()
        } finally {
            array.recycle()
        }

        indicatorsCreated = true
        createIndicators()
        setActiveIndicators()
    }

    fun setActiveIndicators() {
        // Nothing can be colored before createIndicators has run.
        if (childCount == 0) return

        // All bars go back to inactive first, so lowering the count leaves no stale active bar.
        // Children are then colored from the last one upward: with 6 bars and 3 active, children
        // 5, 4 and 3 turn active, which are the bottom three of the vertical stack.
        clearIndicatorState()
        (0 until numberOfActiveIndicators).forEach { index ->
            getChildAt((childCount - index - 1).coerceIn(0 until childCount))
                .setBackgroundColor(indicatorActiveColor)
        }
    }

    private fun rebuildIndicators() {
        if (!indicatorsCreated) return

        // Drop the old indicators so they are replaced instead of appended to
        removeAllViews()
        createIndicators()
        setActiveIndicators()
    }

    private fun createIndicators() {
        (0 until totalNumberOfIndicators).map { index ->
            val indicator = View(context)
            val indicatorLayoutParams = LayoutParams(indicatorWidth.toInt(), indicatorHeight.toInt()).apply {
                // Only bars after the first get the top margin, so the gap falls between bars and
                // not above the column; the width, height and margin are truncated to whole
                // pixels.
                if (index > 0) {
                    topMargin = indicatorTopMargin.toInt()
                }
            }
            indicator.layoutParams = indicatorLayoutParams
            indicator.setBackgroundColor(indicatorInactiveColor)
            indicator
        }.forEach { indicator ->
            addView(indicator)
        }
    }

    private fun clearIndicatorState() {
        (0 until childCount).forEach { index ->
            getChildAt(index).setBackgroundColor(indicatorInactiveColor)
        }
    }
}
