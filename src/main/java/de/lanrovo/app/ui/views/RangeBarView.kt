/*
 * Draws a horizontal background bar across the padded area and a fixed-width indicator rectangle
 * placed along it in proportion to where currentValue lies between minValue and maxValue, painted
 * in the upward or downward trend color. recalculateView computes both rectangles from the value
 * and the padded size. It runs after attribute parsing, on each size change and on each assignment
 * of indicatorValue or isUpwardTrend, while onDraw only paints the stored rectangles.
 */
package de.lanrovo.app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.ui.extensions.resolveColorAttribute
import de.lanrovo.ui.getColorCompat

/**
 * View component that displays the range of an increase or decrease.
 * A change can be communicated via [isUpwardTrend].
 *
 * The limit bars correspond to a minimum and maximum value, [indicatorValue.minValue] and [indicatorValue.maxValue].
 * The indicator is located on the value [indicatorValue.currentValue].
 *
 * Example: If [indicatorValue.minValue] is 10 and [indicatorValue.maxValue] is 20 [indicatorValue.currentValue] can be a value between 10 and 20.
 */
class RangeBarView : View {

    var indicatorValue: IndicatorValue = IndicatorValue()
        set(value) {
            field = value
            recalculateView()
            invalidate()
        }

    var isUpwardTrend: Boolean = true
        set(value) {
            field = value
            recalculateView()
            invalidate()
        }

    private var indicatorUpwardTrendPaint = Paint()
    private var indicatorDownwardTrendPaint = Paint()
    private var backgroundRectPaint = Paint()

    private var backgroundRect = RectF()

    private var indicatorRect = RectF()

    private var indicatorUpwardTrendColor = context.getColorCompat(R.color.upwardTrend)
    private var indicatorDownwardTrendColor = context.getColorCompat(R.color.downwardTrend)

    private var backgroundBarColor = context.resolveColorAttribute(R.attr.colorSecondary)

    /**
     * These hold the padded drawing size, which stays zero until the first onSizeChanged, so
     * rectangles computed before then have no height.
     */
    private var viewHeight = 0f
    private var viewWidth = 0f

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        handleAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        handleAttributes(attributeSet)
    }

    private fun handleAttributes(attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RangeBarView)
        try {
            indicatorUpwardTrendColor = array.getColor(R.styleable.RangeBarView_indicatorUpwardTrendColor, indicatorUpwardTrendColor)
            indicatorDownwardTrendColor = array.getColor(R.styleable.RangeBarView_indicatorDownwardTrendColor, indicatorDownwardTrendColor)
            backgroundBarColor = array.getColor(R.styleable.RangeBarView_backgroundBarColor, backgroundBarColor)

            array.getString(R.styleable.RangeBarView_indicatorLabel)
        } finally {
            array.recycle()
        }

        // The paints are rebuilt here because the color fields only hold their final values after
        // the XML attributes have overridden the defaults.
        backgroundRectPaint = Paint().apply { color = backgroundBarColor }
        indicatorUpwardTrendPaint = Paint().apply { color = indicatorUpwardTrendColor }
        indicatorDownwardTrendPaint = Paint().apply { color = indicatorDownwardTrendColor }

        recalculateView()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(backgroundRect, backgroundRectPaint)

        val indicatorPaint = if (isUpwardTrend) indicatorUpwardTrendPaint else indicatorDownwardTrendPaint
        canvas.drawRect(indicatorRect, indicatorPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val horizontalPadding = (paddingLeft + paddingRight).toFloat()
        val verticalPadding = (paddingTop + paddingBottom).toFloat()

        viewWidth = w.toFloat() - horizontalPadding
        // Subtracting both padding sides leaves the drawable area; recalculateView adds
        // paddingLeft and paddingTop back as the origin.
        viewHeight = h.toFloat() - verticalPadding

        recalculateView()
    }

    private fun recalculateView() {
        // Example with min 10, max 20 and current 15, a 300 px padded width, and 32 dp coming to
        // 64 px: 5 / (10 / 100) gives 50 percent, and 50 times 3 px per percent gives 150.
        // Subtracting half the width gives 118, so the indicator spans 118 to 182 px from the left
        // padding. A zero range gives 0 percent, which centers the indicator on the left edge.
        // currentValue is not clamped, so values outside the range move the indicator past the
        // bar.
        val indicatorWidth = 32.dpToPx()

        // Percentage of the range mapped onto the width, centered on the indicator
        val indicatorStartPosition = (indicatorValue.currentValue - indicatorValue.minValue).let { valueMinusMin ->
            val range = (indicatorValue.maxValue - indicatorValue.minValue).takeIf { it != 0f }
            (if (range != null) valueMinusMin / (range / 100) else 0f) *
                (viewWidth / 100) - indicatorWidth / 2
        }

        // Both rectangles span the full padded height; only the indicator's horizontal position
        // depends on the value.
        backgroundRect = RectF(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + viewWidth, paddingTop + viewHeight)
        indicatorRect = RectF(paddingLeft + indicatorStartPosition, paddingTop.toFloat(), paddingLeft + indicatorStartPosition + indicatorWidth, paddingTop + viewHeight)
    }

    /**
     * Holds indicator position values and its span.
     * See [RangeBarView] for details.
     */
    data class IndicatorValue(val minValue: Float = 0f, val maxValue: Float = 0f, val currentValue: Float = 0f)
}
