/*
 * Draws a horizontal bar whose background shows one colour while an indicator rectangle in a
 * second colour covers the slot of the selected item. Setting numberOfItems or selectedItemIndex,
 * or a size change, runs recalculateView, which splits the padded width into equal slots and
 * animates the indicator's left edge to the selected slot over 200 ms. Every animation frame
 * rebuilds indicatorRect and invalidates, and onDraw paints only that rectangle. Both colours are
 * read from styled attributes once, during construction.
 */
package de.lanrovo.app.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import de.lanrovo.app.R
import de.lanrovo.ui.getColorCompat

class TabSliderBar : View {
    var numberOfItems: Int = 1
        set(value) {
            field = value
            recalculateView()
        }

    var selectedItemIndex: Int = 0
        set(value) {
            field = value
            recalculateView()
        }

    /**
     * The current left edge of the indicator, written on each frame, so the next animation starts
     * from wherever the indicator is, even part way through a slide.
     */
    private var indicatorStartPosition: Float = 0f
    private var indicatorLength: Float = 0f
    /**
     * Both stay zero until the first onSizeChanged, so any change before layout yields a
     * zero-width indicator.
     */
    private var viewHeight: Float = 0f
    private var viewWidth: Float = 0f

    private var backgroundBarColor: Int = 0
    private var indicatorColor: Int = 0

    private var indicatorRectPaint: Paint = Paint()
    /**
     * Starts empty, so nothing visible is drawn until an animation frame has run.
     */
    private var indicatorRect: RectF = RectF()

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        handleAttributes(attrs)
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabSliderBar)
        try {
            // Styleable index 1 holds the bar background colour, index 2 the indicator colour
            backgroundBarColor = a.getColor(R.styleable.TabSliderBar_backgroundColor, context.getColorCompat(R.color.lightGrey))
            indicatorColor = a.getColor(R.styleable.TabSliderBar_indicatorColor, context.getColorCompat(R.color.black))
        } finally {
            a.recycle()
        }

        // The bar colour is the view background, so onDraw only has to paint the indicator.
        setBackgroundColor(backgroundBarColor)
        indicatorRectPaint = Paint().also {
            it.color =  indicatorColor
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRect(indicatorRect, indicatorRectPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: w = 300 with 10 px padding on each side gives viewWidth = 280.
        val horizontalPadding: Float = (paddingLeft + paddingRight).toFloat()
        val verticalPadding: Float = (paddingTop + paddingBottom).toFloat()

        viewWidth = w - horizontalPadding
        viewHeight = h - verticalPadding

        recalculateView()
    }

    private fun recalculateView() {
        // coerceAtLeast(1) prevents division by zero or a negative count. Example: 280 / 4 items =
        // 70, so index 2 starts at 140.
        indicatorLength = viewWidth / numberOfItems.coerceAtLeast(1)
        val newIndicatorStartPosition = selectedItemIndex*indicatorLength

        ValueAnimator.ofFloat(indicatorStartPosition, newIndicatorStartPosition).apply {
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                indicatorStartPosition = it.animatedValue  as Float
                indicatorRect = RectF(
                    indicatorStartPosition,
                    0f,
                    indicatorStartPosition + indicatorLength,
                    viewHeight
                )
                invalidate()
            }
            start()
        }
    }
}
