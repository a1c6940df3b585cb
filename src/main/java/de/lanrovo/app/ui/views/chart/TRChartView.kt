/*
 * Draws a line chart of TRChartData entries on a View canvas, with a dashed horizontal tag line
 * and an optional touch indicator. Every data or size change goes through recreatePaths, which
 * maps entries to pixel DataPoints and rebuilds the chart, tag line and touch line paths. It
 * either swaps the new paths in at once or animates toward them with ValueAnimators. onDraw only
 * paints the prepared paths, so any state change must be followed by a path rebuild and
 * invalidate. Touch events store a finger position, and createTouchLine snaps it to the data point
 * whose x band contains it and reports that entry index through selectedEntry.
 */
package de.lanrovo.app.ui.views.chart

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.ui.extensions.resolveColorAttribute
import de.lanrovo.ui.getColorCompat

/**
 * This view displays a TRChartData as line chart
 */
@Suppress(
    "MagicNumber",
    "Indentation",
)
/**
 * The custom attributes animationsEnabled, chartStrokeWidth and enableTouchIndicator are read from
 * R.styleable.TRChartView, and padding is honoured by offsetting all drawn coordinates.
 */
class TRChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    // The actual initialChartData to display: Points with value to display on the y axis.
    private var chartData: TRChartData = TRChartData()

    // Path where the chart is displayed!
    private var chartPath: Path = Path()

    // Same as above but used to display the touchline in the chart.
    private var touchLinePath: Path = Path()

    // Same as above but used to display the tag line in the chart.
    private var tagLinePath: Path = Path()
    // The current y position of the tag line
    private var tagLineCoordinateY = 0f

    // Coordinate of current touch position.
    private var currentTouchPosition: PointF? = null
    // Current used touchPoint;
    private var touchPointPosition: DataPoint? = null

    // Paint to draw upward trend.
    private lateinit var upwardTrendPaint: Paint
    // Paint to draw downward trend.
    private lateinit var downwardTrendPaint: Paint
    // Paint to draw touch line.
    private lateinit var touchLinePaint: Paint
    // Paint to draw the touch point.
    private lateinit var touchPointPaint: Paint
    // Paint to draw tag line.
    private lateinit var tagLinePaint: Paint

    // Width between each chart point on the x axis.
    private var stepWidth: Float = 0f

    /**
     * Inner drawing size, the measured size minus horizontal or vertical padding; both stay 0
     * until the first onSizeChanged, so the paths built from init have no extent.
     */
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f
    /**
     * Pixel points currently drawn; during an animation the update listener replaces it each
     * frame, and createTouchLine hit-tests against it.
     */
    private var dataPointList: List<DataPoint> = emptyList()
    /**
     * Resolution of the last build; a change counts as a new time frame in recreatePaths.
     */
    private var currentResolution: Long = 0L

    /**
     * Receives the entry index of the touched point, or -1 when none is selected; called on every
     * recreatePaths as well as on long presses.
     */
    var selectedEntry: (entryIndex: Int) -> Unit = { }

    // Defines if the view should animate paths when they change.
    var animationsEnabled = false
    /**
     * Kept so recreatePaths can check whether the chart animation is running and so a running tag
     * line animation can be cancelled before a new one starts.
     */
    private var chartAnimation: ValueAnimator? = null
    private var tagLineAnimation: ValueAnimator? = null

    // Chart stroke width.
    private var chartStrokeWidth: Int = 0

    // Defines if the touch line and touch point is currently shown.
    var enableTouchIndicator: Boolean = false

    /**
     * Attributes are read before the paints are created because createPaint takes the stroke width
     * from chartStrokeWidth at call time; the touch line and tag line paints then override that
     * width.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TRChartView)

        val upwardTrendColor = context.getColorCompat(R.color.upwardTrend)
        val downwardTrendColor = context.getColorCompat(R.color.downwardTrend)
        val tagLineColor = context.getColorCompat(R.color.lineGrey)
        val colorOnSurface = resolveColorAttribute(R.attr.colorOnSurface)

        try {
            animationsEnabled = attributes.getBoolean(
                R.styleable.TRChartView_animationsEnabled, false
            )
            chartStrokeWidth = attributes.getDimensionPixelSize(
                R.styleable.TRChartView_chartStrokeWidth,
                resources.getDimensionPixelSize(R.dimen.chart_stroke_width),
            )
            enableTouchIndicator = attributes.getBoolean(R.styleable.TRChartView_enableTouchIndicator, false)
        } finally {
            // The TypedArray is recycled in finally so it is released even if a lookup throws.
            attributes.recycle()
        }

        upwardTrendPaint = createPaint(upwardTrendColor)
        downwardTrendPaint = createPaint(downwardTrendColor)
        touchLinePaint = createPaint(colorOnSurface).apply {
            strokeWidth = 1.dpToPx().toFloat()
        }
        touchPointPaint = createPaint(colorOnSurface).apply {
            style = Paint.Style.FILL
        }
        tagLinePaint = createPaint(tagLineColor).apply {
            // The dash pattern alternates a dash of chart_tag_line_element_width with a gap of
            // chart_tag_line_space_width pixels, starting at phase 0.
            pathEffect = DashPathEffect(
                floatArrayOf(
                    resources.getDimensionPixelSize(R.dimen.chart_tag_line_element_width).toFloat(),
                    resources.getDimensionPixelSize(R.dimen.chart_tag_line_space_width).toFloat()
                ),
                0f
            )

            strokeWidth = resources.getDimensionPixelSize(R.dimen.chart_tag_line_height).toFloat()
        }

        recreatePaths()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // not necessary since we're drawing directly on canvas (left,top) aka (0,0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val horizontalPadding = (paddingLeft + paddingRight).toFloat()
        val verticalPadding = (paddingTop + paddingBottom).toFloat()
        // Only the inner size is stored; x positions add paddingLeft back and y positions add
        // paddingTop through verticalPadding.
        viewWidth = w - horizontalPadding
        viewHeight = h - verticalPadding

        recreatePaths()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw tag line first so other drawings to overlay it.
        canvas.drawPath(tagLinePath, tagLinePaint)

        // The whole line uses one colour chosen by isUpwardTrend, not one per segment.
        val activePaint = if (chartData.isUpwardTrend) {
            upwardTrendPaint
        } else {
            downwardTrendPaint
        }
        canvas.drawPath(chartPath, activePaint)

        if (enableTouchIndicator) {
            drawTouchline(canvas)
        }
    }

    private fun drawTouchline(canvas: Canvas) {
        canvas.drawPath(touchLinePath, touchLinePaint)
        // The dot's radius is twice the chart stroke width so it stays visible on top of the line.
        touchPointPosition?.let { touchPointPosition ->
            canvas.drawCircle(
                touchPointPosition.positionX,
                touchPointPosition.positionY,
                2f * chartStrokeWidth,
                touchPointPaint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility") // User touch gets only displayed not handled.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With the indicator off, default View handling applies and no position is tracked.
        if (!enableTouchIndicator) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentTouchPosition = PointF(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // A move without a preceding down finds no position and is ignored.
                currentTouchPosition?.set(event.x, event.y)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clearing the position makes the next createTouchLine remove the line and report
                // -1.
                currentTouchPosition = null
            }
        }

        // Measured from the gesture's down time, so every event after the first 100 ms counts as a
        // long press, including the final ACTION_UP, which then clears the indicator.
        val delta = event.eventTime - event.downTime
        val isLongPress = delta > 100

        if (isLongPress) {
            createTouchLine()
            invalidate()
        }

        // Accept gesture if the touch is longer than 100ms.
        // Otherwise do not consume gesture and allow scrolling, switching pages, etc.
        parent.requestDisallowInterceptTouchEvent(isLongPress)
        // Always true so this view keeps receiving the rest of the gesture even before the
        // long-press threshold is reached.
        return true
    }

    fun resetChartData(chartData: TRChartData) {
        this.chartData = chartData
        recreatePaths()
        invalidate()
    }

    /**
     * Empty data draws the flat fallback line from createChartPath and puts the tag line at
     * additionalVerticalPadding / 2.
     */
    fun clearChart() {
        this.chartData = TRChartData()
        recreatePaths()
        invalidate()
    }

    private fun createPaint(color: Int): Paint {
        // Adding the two flags equals OR-ing them because they are distinct bits; round caps and
        // joins smooth the corners between segments.
        return Paint(Paint.ANTI_ALIAS_FLAG + Paint.FILTER_BITMAP_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = chartStrokeWidth.toFloat()
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * Creates the used chart paths and for to view height.
     */
    private fun recreatePaths() {
        // Calculate paddings.
        val horizontalPadding = viewWidth
        // Defaults for maxEntries of 0: the chart spans the full inner height starting at
        // paddingTop.
        var verticalPadding = paddingTop.toFloat()
        var additionalVerticalPadding = viewHeight

        // Get min / max value of y initialChartData.
        val minChartValue = chartData.min.toFloat()
        val maxChartValue = chartData.max.toFloat()

        // Apply if maxEntries is greater 0
        if (chartData.maxEntries > 0) {
            // The share of the expected entry count already present, e.g. 5 of 10 entries gives
            // 0.5.
            val part = chartData.entries.size.toFloat() / chartData.maxEntries.toFloat()
            // Calculate vertical padding based on the current part of the graph
            // If this part is the last part of the graph paddings have to be decreased according to min value.
            val newHorizontalPadding = part * viewWidth
            // This basically squeezes the upper padding for the last parts of a initialChartData set.
            val newAdditionalVerticalPadding =
                (minVerticalPadding + part * (1.0f - minVerticalPadding)) * viewHeight
            // The band height grows from minVerticalPadding (25%) of viewHeight toward 100% as
            // part reaches 1, and verticalPadding centres it. Example: viewHeight 200 and part 0.5
            // give (0.25 + 0.5·0.75)·200 = 125, so verticalPadding = 100 − 62.5 + paddingTop =
            // 37.5 + paddingTop.
            additionalVerticalPadding = newAdditionalVerticalPadding
            verticalPadding = (viewHeight / 2 - newAdditionalVerticalPadding / 2) + paddingTop
            // The tiny addend avoids dividing by zero for a single entry. Example: viewWidth 400
            // and part 0.5 give 200 px, and 5 entries step about 50 px, so the line covers half
            // the width.
            stepWidth = newHorizontalPadding / (chartData.entries.size - 1.0f + 0.00000001f)
        } else {
            // Without maxEntries the points span the whole inner width; a single entry sits at
            // paddingLeft because its index is 0.
            stepWidth = horizontalPadding / (chartData.entries.size - 1.0f + 0.00000001f)
        }

        val newDataPoints = mutableListOf<DataPoint>()

        chartData.entries.forEachIndexed { index, e ->
            val xPos = paddingLeft + index * stepWidth
            val yPos =
                asYCoordinate(
                    e.adjustedValue.toFloat(),
                    minChartValue,
                    maxChartValue,
                    verticalPadding,
                    additionalVerticalPadding
                )
            newDataPoints.add(DataPoint(index, xPos, yPos))
        }

        val useNewResolution = chartData.resolution != currentResolution

        // DataPoint is a data class, so this compares the first point's index and both
        // coordinates.
        val timeFrameUpdated = newDataPoints.firstOrNull() != dataPointList.firstOrNull() || useNewResolution
        // Before any chart animation exists, isRunning is null, not false, so only a time frame
        // change animates. Afterwards, any rebuild while the animation is idle animates, and one
        // arriving mid-animation animates only on a time frame change. Nothing animates from an
        // empty point list.
        val shouldAnimate = animationsEnabled && dataPointList.isNotEmpty() && (chartAnimation?.isRunning == false || timeFrameUpdated)

        if (shouldAnimate) {
            // dataPointList is not replaced here; the update listener moves it toward
            // newDataPoints frame by frame.
            createAnimatedChartPath(additionalVerticalPadding, newDataPoints)
        } else {
            dataPointList = newDataPoints
            createChartPath(additionalVerticalPadding, newDataPoints)
        }

        createTagLinePath(
            chartData,
            minChartValue,
            maxChartValue,
            verticalPadding,
            additionalVerticalPadding
        )

        // Rebuilding keeps the indicator on the point under the finger after data changes, using
        // the points drawn right now, which are still the old ones when an animation has just
        // started.
        createTouchLine()

        currentResolution = chartData.resolution
    }

    private fun createAnimatedChartPath(
        additionalVerticalPadding: Float,
        newDataPoints: MutableList<DataPoint>
    ) {
        // Starts from the points currently on screen, even if an earlier animation left them part
        // way, and eases to the new points over 600 ms.
        val positionAnimation = ValueAnimator.ofObject(
            NeonChartDataTypeEvaluator(),
            dataPointList,
            newDataPoints
        )
        positionAnimation.duration = 600
        positionAnimation.interpolator = PathInterpolator(0.5f, 0f, 0.0f, 0.9f)
        positionAnimation.addUpdateListener { animation ->
            dataPointList = animation.animatedValue as List<DataPoint>
            createChartPath(additionalVerticalPadding, dataPointList)
            invalidate()
        }

        positionAnimation.start()
        chartAnimation = positionAnimation
    }

    private fun createChartPath(
        additionalVerticalPadding: Float,
        dataPointList: List<DataPoint>,
    ) {
        chartPath = Path()
        // With fewer than two points, a flat line at additionalVerticalPadding / 2 spans the inner
        // width; this y is not shifted by verticalPadding.
        if (dataPointList.size < 2) {
            val positionY = additionalVerticalPadding / 2f
            chartPath.moveTo(paddingLeft.toFloat(), positionY)
            chartPath.lineTo(paddingLeft.toFloat() + viewWidth, positionY)
        } else {
            chartPath.moveTo(paddingLeft.toFloat(), dataPointList.first().positionY)
            dataPointList.indices.forEach { index ->
                chartPath.lineTo(dataPointList[index].positionX, dataPointList[index].positionY)
            }
        }
    }

    private fun createAnimatedTagLinePath(
        startX: Float,
        endX: Float,
        newPositionY: Float
    ) {
        // The new animation starts from tagLineCoordinateY, the last stored tag line y.
        tagLineAnimation?.cancel()
        val positionAnimation = ValueAnimator.ofFloat(tagLineCoordinateY, newPositionY).apply {
            duration = 400L

            addUpdateListener { animation ->
                val positionY = animation.animatedValue as Float
                tagLinePath = Path().apply {
                    moveTo(startX, positionY)
                    lineTo(endX, positionY)
                }
                // The target y is stored on every frame, not the interpolated one, so a following
                // animation starts from this target.
                tagLineCoordinateY = newPositionY
                invalidate()
            }
        }
        positionAnimation.start()
        tagLineAnimation = positionAnimation
    }

    private fun createTagLinePath(
        initialChartData: TRChartData,
        minChartValue: Float,
        maxChartValue: Float,
        verticalPadding: Float,
        additionalVerticalPadding: Float
    ) {
        val tagLineYPosition = if (initialChartData.entries.isNotEmpty()) {
            asYCoordinate(
                initialChartData.tagLineValue.toFloat(),
                minChartValue,
                maxChartValue,
                verticalPadding,
                additionalVerticalPadding
            )
        } else {
            // Draw tag line in the middle of the view if no data points are present.
            additionalVerticalPadding / 2f
        }

        val tagLineXStartPosition = paddingLeft.toFloat()
        val tagLineXEndPosition = paddingLeft.toFloat() + viewWidth

        // Unlike the chart, the tag line animates on every rebuild while animations are on, even
        // when its y is unchanged.
        if (animationsEnabled) {
            createAnimatedTagLinePath(
                startX = tagLineXStartPosition,
                endX = tagLineXEndPosition,
                newPositionY = tagLineYPosition
            )
        } else {
            tagLineCoordinateY = tagLineYPosition
            tagLinePath = Path().apply {
                moveTo(tagLineXStartPosition, tagLineCoordinateY)
                lineTo(tagLineXEndPosition, tagLineCoordinateY)
            }
        }
    }

    private fun createTouchLine() {
        // The previous indicator is cleared first, so a missing touch or a touch outside every
        // band leaves nothing drawn.
        touchLinePath = Path()
        touchPointPosition = null
        currentTouchPosition?.also { touchPoint ->
            for ((i, v) in dataPointList.withIndex()) {
                val current = v
                val previous = dataPointList.getOrNull(i - 1) ?: current
                val next = dataPointList.getOrNull(i + 1) ?: current
                // Each point owns the x range from halfway to its previous neighbour to halfway to
                // its next; the first and last points use themselves as neighbour, so their range
                // ends at their own x. Example: points at x 10, 60 and 110 give 10..35, 35..85 and
                // 85..110. x 35 picks the first point because the loop stops at the first hit, and
                // x 5 picks none.
                val offsetBefore = 0.5 * (current.positionX - previous.positionX)
                val offsetAfter = 0.5 * (next.positionX - current.positionX)
                val xMin = current.positionX - offsetBefore
                val xMax = current.positionX + offsetAfter

                if (touchPoint.x.toDouble() in xMin..xMax) {
                    touchPointPosition = v
                    break
                }
            }

            touchPointPosition?.run {
                // The line runs from y 0 down to viewHeight at the chosen point's x.
                touchLinePath.moveTo(positionX, 0.0f)
                touchLinePath.lineTo(positionX, viewHeight)
            }
        }

        touchPointPosition?.let {
            selectedEntry(it.positionDataEntry)
        } ?: selectedEntry(-1)
    }

    /**
     * Transforms float rawValue form the chartData set to its y coordinate depending on min/new rawValue.
     * @param value raw float value of chartData entry.
     * @param min minimum value of chartData set.
     * @param max maximum value of chartData set.
     * @return y coordinate depending on initialChartData height.
     */
    @Suppress("LongParameterList")
    private fun asYCoordinate(
        value: Float,
        min: Float,
        max: Float,
        verticalPadding: Float,
        verticalHeight: Float
    ): Float {
        // A flat data set, where max equals min, puts every y at 0, the top of the view, without
        // padding.
        val yDelta = max - min
        if (yDelta == 0.0f) {
            return 0.0f
        }
        // The value is inverted because canvas y grows downward, so min maps to the bottom of the
        // band and max to its top. Example: min 10, max 20, value 15, band 125 and padding 37.5
        // give 0.5·125 + 37.5 = 100.
        val relativeValue = 1.0f - (value - min) / yDelta
        val yPadding = verticalPadding
        val dataPointHeight = verticalHeight * relativeValue
        return dataPointHeight + yPadding
    }

    /**
     * Pixel position of one entry; positionDataEntry is the entry's index in chartData.entries.
     */
    data class DataPoint(
        val positionDataEntry: Int,
        val positionX: Float,
        val positionY: Float
    )

    class NeonChartDataTypeEvaluator : TypeEvaluator<List<DataPoint>> {

        override fun evaluate(
            fraction: Float,
            startValue: List<DataPoint>,
            endValue: List<DataPoint>
        ): List<DataPoint> {
            // Lists of different length are animated at the longer length, and missing points come
            // from the shorter list's last point, or (0, 0) when it is empty. Example: going from
            // 3 to 5 points, points 3 and 4 start at the old last point and slide out to their new
            // places.
            val entryCount = if (startValue.size > endValue.size) {
                startValue.size
            } else {
                endValue.size
            }

            val results = mutableListOf<DataPoint>()

            for (i in 0 until entryCount) {
                val startDataPoint = startValue.getOrNull(i)
                    ?: DataPoint(
                        i,
                        startValue.lastOrNull()?.positionX ?: 0f,
                        startValue.lastOrNull()?.positionY ?: 0f
                    )
                val endDataPoint = endValue.getOrNull(i)
                    ?: DataPoint(
                        i,
                        endValue.lastOrNull()?.positionX ?: 0f,
                        endValue.lastOrNull()?.positionY ?: 0f
                    )
                // Each coordinate is blended linearly; easing comes from the animator's
                // interpolator through fraction.
                val currentX =
                    startDataPoint.positionX + fraction * (endDataPoint.positionX - startDataPoint.positionX)
                val currentY =
                    startDataPoint.positionY + fraction * (endDataPoint.positionY - startDataPoint.positionY)
                results.add(DataPoint(i, currentX, currentY))
            }

            return results
        }
    }

    companion object {
        // Defines minimum vertical padding of chart lines depending on amount of values.
        private const val minVerticalPadding = 0.25f
    }
}
