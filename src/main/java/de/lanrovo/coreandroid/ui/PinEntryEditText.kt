/*
 * An AppCompatEditText that keeps normal text input but paints boxes in place of a background.
 * onDraw spreads boxCount equal boxes across the padded width and centres each typed character in
 * its box. The styled attributes are read once in init. They set the number of boxes, which also
 * becomes the maximum input length, the colours for each state and the gap between boxes. The
 * three set…State methods change the shared state field and redraw, and setErrorState also
 * schedules the error listener after a delay.
 */
package de.lanrovo.coreandroid.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import de.lanrovo.coreandroid.R

/**
 * Field for a short numeric code (SMS code, PUK, TAN), drawn as one box per digit. Its state colours
 * the boxes: normal while typing, success when the code was accepted, error when it was refused. An
 * error is shown for a moment, then the error listener runs (which usually clears the field).
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private enum class State { Normal, Success, Error }

    /**
     * Picks the box and text colours in onDraw. It is changed only through the three set…State
     * methods.
     */
    private var state = State.Normal
    /**
     * Number of boxes and maximum text length. It is read from android:maxLength and is 4 when
     * that is absent.
     */
    private var boxCount = DEFAULT_LENGTH
    private var boxSpace = 0f
    private var textColorNormal = Color.BLACK
    private var textColorSuccess = Color.BLACK
    private var textColorFailure = Color.BLACK
    private var backgroundNormal = Color.LTGRAY
    private var backgroundSuccess = Color.GREEN
    private var backgroundError = Color.RED
    /** Runs once an error has been shown; set as a property or through setOnErrorListener. */
    @set:JvmName("assignOnErrorListener")
    var onErrorListener: (() -> Unit)? = null

    /**
     * One Paint and one rectangle are created once and refilled for every box of every draw.
     */
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val box = RectF()

    init {
        // recycle in finally releases the TypedArray even when reading an attribute throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText)
        try {
            boxCount = array.getInt(R.styleable.PinEntryEditText_android_maxLength, DEFAULT_LENGTH)
            textColorNormal = array.getColor(R.styleable.PinEntryEditText_android_textColor, currentTextColor)
            // The success and failure text colours fall back to the normal text colour, which
            // itself defaults to the view's current text colour.
            textColorSuccess = array.getColor(R.styleable.PinEntryEditText_successTextColor, textColorNormal)
            textColorFailure = array.getColor(R.styleable.PinEntryEditText_failureTextColor, textColorNormal)
            backgroundNormal = array.getColor(R.styleable.PinEntryEditText_normalBackgroundColor, backgroundNormal)
            backgroundSuccess = array.getColor(R.styleable.PinEntryEditText_successBackgroundColor, backgroundSuccess)
            backgroundError = array.getColor(R.styleable.PinEntryEditText_errorBackgroundColor, backgroundError)
            // The gap defaults to 8 dp converted to pixels, for example 24 px at density 3.
            boxSpace = array.getDimension(R.styleable.PinEntryEditText_pinBoxSpace, 8 * resources.displayMetrics.density)
            // Number-only input is the default. Setting the attribute to false leaves the
            // inputType from XML or the style unchanged.
            if (array.getBoolean(R.styleable.PinEntryEditText_isNumberOnlyInput, true)) {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        } finally {
            array.recycle()
        }
        // Replacing the filters caps the text at boxCount characters, so typing never runs past
        // the last box.
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        // The cursor and the default background are switched off, because onDraw paints the boxes
        // itself.
        isCursorVisible = false
        background = null
    }

    fun setNormalState() {
        state = State.Normal
        invalidate()
    }

    fun setSuccessState() {
        state = State.Success
        invalidate()
    }

    fun setErrorState() {
        state = State.Error
        invalidate()
        // The check runs after 600 ms. If another state was set in the meantime, the listener is
        // skipped, so switching to normal or success in time cancels the pending error action.
        // Each call posts its own callback, so two calls in a row can run the listener twice.
        postDelayed({ if (state == State.Error) onErrorListener?.invoke() }, ERROR_DISPLAY_MILLIS)
    }

    /**
     * Setter for Java callers. The property's setter is renamed to assignOnErrorListener so the
     * two don't clash on the JVM.
     */
    fun setOnErrorListener(listener: () -> Unit) {
        onErrorListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // Each box gets an equal share of the padded width minus the gaps. For example, width 400,
        // padding 0, a gap of 24 and 4 boxes give (400 - 3 × 24) / 4 = 82 px.
        val boxWidth = (width - paddingLeft - paddingRight - boxSpace * (boxCount - 1)) / boxCount
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Boxes past the end of the typed text stay empty, because getOrNull returns null for
        // those indices.
        val code = text?.toString().orEmpty()
        boxPaint.color = when (state) {
            State.Normal -> backgroundNormal
            State.Success -> backgroundSuccess
            State.Error -> backgroundError
        }
        // paint is the view's own text paint, so the configured text size is used, while its
        // colour and alignment are changed here.
        val textPaint = paint.apply {
            color = when (state) {
                State.Normal -> textColorNormal
                State.Success -> textColorSuccess
                State.Error -> textColorFailure
            }
            textAlign = Paint.Align.CENTER
        }
        for (index in 0 until boxCount) {
            // With the numbers above, box index 2 starts at 2 × (82 + 24) = 212 px.
            val left = paddingLeft + index * (boxWidth + boxSpace)
            box.set(left, top, left + boxWidth, bottom)
            canvas.drawRoundRect(box, CORNER_RADIUS, CORNER_RADIUS, boxPaint)
            code.getOrNull(index)?.let {
                // Moves the baseline by half of descent plus ascent (ascent is negative), so the
                // glyphs sit vertically centred in the box.
                val baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(it.toString(), box.centerX(), baseline, textPaint)
            }
        }
    }

    /**
     * CORNER_RADIUS is in pixels, not dp. ERROR_DISPLAY_MILLIS is how long the error colours stay
     * before the listener runs.
     */
    private companion object {
        const val DEFAULT_LENGTH = 4
        const val ERROR_DISPLAY_MILLIS = 600L
        const val CORNER_RADIUS = 8f
    }
}
