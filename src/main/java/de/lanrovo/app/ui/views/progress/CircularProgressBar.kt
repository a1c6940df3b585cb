/*
 * Draws a ring progress indicator: a full background circle, then a coloured arc from the top
 * whose sweep is progress times 360 degrees. setProgress turns the fraction into an angle and
 * either sets or animates sweepAngle, whose setter invalidates, so every frame repaints. Colour,
 * width and direction are read only while drawing and show at the next redraw.
 */
package de.lanrovo.app.ui.views.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.ui.getColorCompat
import de.lanrovo.ui.extensions.resolveColorAttribute
import kotlin.math.min

class CircularProgressBar : View {

    enum class Direction {
        Clockwise,
        CounterClockwise
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * start angle of arc (in degrees)
     */
    private val startAngle = -90f

    /**
     * maximum sweep angle possible (in degrees)
     */
    private val maxSweepAngle = 360f

    private var sweepAngle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Held so the next setProgress can cancel it; otherwise two animators would write sweepAngle
     * in turn.
     */
    private var progressAnimator: ValueAnimator? = null

    var progressColor: Int = context.getColorCompat(R.color.lineGrey)

    /**
     * color drawn around/behind the colored progress arc
     */
    var progressBackgroundColor: Int = context.resolveColorAttribute(R.attr.colorSecondary)

    /**
     * width of progress arc (px)
     */
    var progressWidth: Float = 2.dpToPx().toFloat()

    /**
     * direction of the progress arc
     */
    var direction: Direction = Direction.Clockwise

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    init {
        paint.isAntiAlias = true
        // STROKE traces only the ring rather than a filled slice.
        paint.style = Paint.Style.STROKE
    }

    fun setProgress(progress: Float, animated: Boolean = true) {
        // Read before cancelling, so an interrupted animation continues from the angle on screen.
        val oldAngle = sweepAngle
        val newAngle = calculateSweepAngleFromProgress(progress)
        progressAnimator?.cancel()
        progressAnimator = null

        if (animated) {
            // E.g. progress 0.25 then 0.5 animates from 90° to 180°, slowing towards the end over
            // 400 ms.
            val animator = ValueAnimator.ofFloat(oldAngle, newAngle)
            progressAnimator = animator
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 400
            animator.addUpdateListener {
                sweepAngle = (it?.animatedValue as Float?) ?: 0f
            }
            animator.start()
        } else {
            sweepAngle = newAngle
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawOutlineArc(canvas)
    }

    private fun drawOutlineArc(canvas: Canvas) {
        // The ring sits in the top-left square of the shorter side, inset by half the stroke: a
        // 100×80 view with a 4 px stroke gives the rect 2,2 to 78,78.
        val min = min(width, height).toFloat()
        val halfStrokeSize = progressWidth / 2F
        val rectF = RectF(
                halfStrokeSize,
                halfStrokeSize,
                min - halfStrokeSize,
                min - halfStrokeSize
        )

        // A negative sweep makes drawArc go counter-clockwise from the top.
        val directionFactor = when (direction) {
            Direction.Clockwise -> 1
            Direction.CounterClockwise -> -1
        }

        // draw background arc
        paint.color = progressBackgroundColor
        paint.strokeWidth = progressWidth
        // Mirrors the canvas horizontally about the ring's centre. The full background ring looks the
        // same either way.
        canvas.scale(-1f, 1f, rectF.centerX(), rectF.centerY())
        canvas.drawArc(rectF, startAngle, maxSweepAngle, false, paint)

        // draw colored arc
        paint.color = progressColor
        paint.strokeWidth = progressWidth
        // Mirroring again cancels the first mirror, so the coloured arc is drawn unmirrored.
        canvas.scale(-1f, 1f, rectF.centerX(), rectF.centerY())
        canvas.drawArc(rectF, startAngle, sweepAngle * directionFactor, false, paint)
    }

    /**
     * Not clamped: 0.5 gives 180°, values above 1 go past a full turn, and negative values reverse
     * the arc.
     */
    private fun calculateSweepAngleFromProgress(progress: Float) = when (progress) {
        0f -> 0f
        else -> {
            val sweep = maxSweepAngle * progress
            sweep
        }
    }
}
