/*
 * Draws a horizontal progress bar as two rounded rectangles: the whole view area in
 * barBackgroundColor, then a bar from the left edge in barColor. The bar's width is width ×
 * percentage, raised to at least percentageMinWidth. Each public setter calls invalidate(), so
 * changing a property redraws the view. XML attributes are read once in the constructor, and the
 * paint and both RectF objects are reused on every draw.
 */
package de.lanrovo.app.ui.instrument.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import de.lanrovo.app.R
import kotlin.math.max

class PercentageBar : View {
    private val paint: Paint
    var barColor: Int = Color.BLUE
        set(@ColorInt color) {
            field = color
            invalidate()
        }
    var barBackgroundColor = 0
        set(@ColorInt barColor) {
            field = barColor
            invalidate()
        }

    // Percentage from 0 to 1
    var percentage: Double = 1.0
        set(percentage) {
            field = percentage
            invalidate()
        }
    var radius = 0f
        set(radius) {
            field = radius
            invalidate()
        }
    private val backgroundRect: RectF
    private val progressRect: RectF

    // The minimal bar width that should be shown to the user.
    var percentageMinWidth: Float = 0.0f
        set(percentageMinWidth) {
            field = percentageMinWidth
            invalidate()
        }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        setupAttributes(attrs)
        backgroundRect = RectF()
        progressRect = RectF()
    }

    /**
     * Reads the view's XML attributes and applies the defaults of a transparent background, a blue
     * bar and a 2dp corner radius.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        val array: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PercentageBar, 0, 0)
        // Attribute indices within R.styleable.PercentageBar
        barBackgroundColor = array.getColor(R.styleable.PercentageBar_barBackgroundColor, 0)
        barColor = array.getColor(R.styleable.PercentageBar_barColor, Color.BLUE)
        // The 2dp default is turned into pixels with the display metrics, because getDimension
        // returns pixels.
        radius = array.getDimension(
            R.styleable.PercentageBar_radius, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics
            )
        )
        // A TypedArray must be recycled after use; no value may be read from it after this.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = barBackgroundColor
        backgroundRect.left = 0f
        backgroundRect.right = width.toFloat()
        backgroundRect.top = 0f
        backgroundRect.bottom = height.toFloat()
        canvas.drawRoundRect(backgroundRect, radius, radius, paint)
        paint.color = barColor
        // For example, width 200 and percentage 0.3 give max(60, min) = 60, while percentage 0.01
        // gives 2, which becomes 8 if percentageMinWidth is 8.
        val actualProgressSize = max(width.toFloat() * percentage.toFloat(), percentageMinWidth)
        progressRect.left = 0f
        progressRect.right = actualProgressSize
        progressRect.top = 0f
        progressRect.bottom = height.toFloat()
        canvas.drawRoundRect(progressRect, radius, radius, paint)
    }

    /**
     * Keeps the size the superclass measured from the layout specs and adds no sizing of its own.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        setMeasuredDimension(width, height)
    }
}
