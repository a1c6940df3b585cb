/*
 * Draws one horizontal bar for value on a scale that runs from minValue to maxValue across the
 * view's full width, with a vertical line at zero. Values below zero grow left from the zero line
 * in red, and other values grow right in green. Each property setter invalidates the view, so a
 * change is redrawn on the next frame.
 */
package de.lanrovo.app.ui.instrument.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import de.lanrovo.app.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PeerPerformanceChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    private val paint: Paint = Paint()
    private val barHeight = dpToPixels(8F)
    private val strokeWidth = dpToPixels(1F)
    private val negativeBarColor: Int
    private val positiveBarColor: Int
    private val zeroLineColor: Int
    private val drawingRect: RectF

    /**
     * minValue is clamped to at most zero, and maxValue below to at least zero, so the zero line
     * always falls within the view's width.
     */
    var minValue: Double = 0.0
        set(value) {
            field = min(value, 0.0)
            invalidate()
        }

    var maxValue: Double = 0.0
        set(value) {
            field = max(value, 0.0)
            invalidate()
        }

    var value: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    var radius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        radius = dpToPixels(2f)

        paint.apply {
            strokeWidth = this@PeerPerformanceChartView.strokeWidth
        }

        negativeBarColor = ContextCompat.getColor(context, R.color.red)
        positiveBarColor = ContextCompat.getColor(context, R.color.green)
        zeroLineColor = Color.parseColor("#E6E9EC")
        drawingRect = RectF()
    }

    /**
     * The scale is pixels per value unit. For example, minValue -5, maxValue 15 and width 200 give
     * 200 / 20 = 10. When both bounds are zero it returns 0, so the bar has no length and the zero
     * line sits at x = 0.
     */
    private fun getScale(): Float {
        val totalRange = maxValue - minValue
        return if (totalRange == 0.0) {
            0.0f
        } else {
            width / totalRange.toFloat()
        }
    }

    /**
     * With the example scale of 10 and minValue -5, the zero line is at x = 50.
     */
    private fun getZeroPosition(): Float = (getScale() * abs(minValue)).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBar(canvas)
        // The zero line is drawn after the bar so it stays visible on top of it.
        drawZeroLine(canvas)
    }

    private fun drawBar(canvas: Canvas) {
        val halfBarHeight = barHeight / 2
        val top = (height / 2) + halfBarHeight
        val bottom = (height / 2) - halfBarHeight

        val scale = getScale()

        // This is the bar length in pixels. Value -3 gives 30, so the bar spans x = 20 to 50;
        // value 10 gives 100, so it spans 50 to 150.
        val valuePosition = scale * abs(value).toFloat()

        val isNegative = value < 0
        val left: Float
        val right: Float

        if (isNegative) {
            paint.color = negativeBarColor
            left = getZeroPosition() - valuePosition
            right = getZeroPosition()
        } else {
            paint.color = positiveBarColor
            left = getZeroPosition()
            right = getZeroPosition() + valuePosition
        }

        drawingRect.apply {
            this.left = left
            this.right = right
            this.top = top
            this.bottom = bottom
        }
        canvas.drawRoundRect(drawingRect, radius, radius, paint)

        // A plain rectangle over-paints the half of the rounded rectangle nearest the zero line,
        // so only the outer end keeps rounded corners.
        if (isNegative) {
            canvas.drawRect(
                left + (valuePosition / 2),
                drawingRect.top,
                drawingRect.right,
                drawingRect.bottom,
                paint
            )
        } else {
            canvas.drawRect(
                drawingRect.left,
                drawingRect.top,
                right - (valuePosition / 2),
                drawingRect.bottom,
                paint
            )
        }
    }

    private fun drawZeroLine(canvas: Canvas): Float {
        paint.color = zeroLineColor
        canvas.drawLine(getZeroPosition(), 0f, getZeroPosition(), height.toFloat(), paint)

        return getZeroPosition()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun dpToPixels(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
