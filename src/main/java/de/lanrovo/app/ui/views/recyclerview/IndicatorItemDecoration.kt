/*
 * Draws a page indicator under a list laid out by a LinearLayoutManager, with one grey segment per
 * adapter item and a highlight for the first visible item. getItemOffsets reserves a strip of
 * indicatorHeight below each item, and onDrawOver paints into the parent's bottom strip. Each draw
 * recomputes segment lengths from canvas width and item count, then paints the grey segments
 * before the highlight so it lies on top. As the first item scrolls off, the highlight slides from
 * its segment into the next.
 */
package de.lanrovo.app.ui.views.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.ui.getColorCompat
import de.lanrovo.ui.extensions.resolveColorAttribute

class IndicatorItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Set by onDrawOver on each draw and read by both draw helpers, which must therefore run after
     * it.
     */
    private var itemLength: Float = 0f
    private var itemLengthWithPadding: Float = 0f
    private var interpolator = AccelerateDecelerateInterpolator()
    private var indicatorHeight: Float = context.resources.getDimension(R.dimen.indicator_slider_height)
    private var itemPadding: Float = context.resources.getDimension(R.dimen.spacing_S)
    private var paddingStart: Float = context.resources.getDimension(R.dimen.spacing_XL)
    private var paddingEnd: Float = context.resources.getDimension(R.dimen.spacing_XL)
    /**
     * A theme attribute id and a colour resource id, resolved to colours on each draw.
     */
    private var activeColorAttr: Int = R.attr.colorOnPrimary
    private var inactiveColor: Int = R.color.lightGrey
    private val paint = Paint()

    init {
        14.dpToPx()
        // Lines run along the centre of the strip, so a stroke this wide fills it.
        paint.strokeWidth = indicatorHeight
        paint.style = Paint.Style.STROKE
        this.paint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item reserves the bottom strip that onDrawOver draws the indicator in.
        outRect.bottom = indicatorHeight.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: return
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val drawableWidth = c.width - paddingStart - paddingEnd
        // Example: 312 px drawable width, 8 px padding and 4 items give (312 − 24) / 4 = 72 px
        // segments, starting 80 px apart.
        itemLength = (drawableWidth - (itemCount - 1) * itemPadding) / itemCount
        itemLengthWithPadding = itemLength + itemPadding
        // Half the stroke above the bottom, so the line ends flush with the parent's bottom edge.
        val positionY = parent.height - indicatorHeight / 2f
        drawInactiveIndicator(c, positionY, itemCount)
        if (firstVisiblePosition != -1 && itemCount > 1) {
            val view = layoutManager.findViewByPosition(firstVisiblePosition)
            val translateX = view?.left ?: 0
            val width = view?.width ?: 0
            // Fraction of the first visible item scrolled past the left edge, e.g. left −150 with
            // width 300 gives 0.5, then eased by the accelerate-decelerate curve.
            val currentProgress = interpolator.getInterpolation(translateX * -1 / width.toFloat())
            drawHighlights(c, positionY, firstVisiblePosition, currentProgress, itemCount)
        }
    }

    private fun drawInactiveIndicator(c: Canvas?, positionY: Float, itemCount: Int) {
        paint.color = context.getColorCompat(inactiveColor)
        var cursorX = paddingStart

        for (i in 0 until itemCount) {
            c?.drawLine(cursorX, positionY, cursorX + itemLength, positionY, paint)
            cursorX += itemLengthWithPadding
        }
    }

    /**
     * Highlights one segment's length in total: the current segment loses its left part as
     * progress grows and the next gains the same length from its left, e.g. 0.5 of 72 px is 36 px
     * in each. The last item has no next segment to grow into.
     */
    private fun drawHighlights(c: Canvas?, positionY: Float, itemPosition: Int, currentProgress: Float, itemCount: Int) {
        paint.color = context.resolveColorAttribute(activeColorAttr)
        val partialItemPosition = paddingStart + itemLengthWithPadding * itemPosition
        if (currentProgress == 0f) {
            c?.drawLine(partialItemPosition, positionY, partialItemPosition + itemLength, positionY, paint)
        } else {
            val partialDrawX = itemLength * currentProgress
            c?.drawLine(partialItemPosition + partialDrawX, positionY, partialItemPosition + itemLength, positionY, paint)
            val partialPosition = partialItemPosition + itemLengthWithPadding
            if (itemPosition < itemCount - 1) {
                c?.drawLine(partialPosition, positionY, partialPosition + partialDrawX, positionY, paint)
            }
        }
    }
}
