/*
 * Compound row made of a text label, a PercentageBar and a percentage text, inflated from a layout
 * and set up from XML attributes. The bar's fill and the percentage text are set separately, so
 * callers must keep them in step. getLabelWidth and the min-width accessors let a caller measure
 * label text and apply one minimum width to several rows.
 */
package de.lanrovo.app.ui.instrument.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R

@Suppress("MagicNumber")
class AnalystOpinionView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  private val labelTextView: TextView
  private val percentageProgressBar: PercentageBar
  private val percentageTextView: TextView

  init {
    // Inflation must run before the lookups, and the setters called in setupAttributes need the
    // fields, so this order is required.
    inflateView(context)
    labelTextView = findViewById(R.id.percentage_bar_label)
    percentageProgressBar = findViewById(R.id.percentage_bar_progress)
    percentageTextView = findViewById(R.id.percentage_bar_value)
    setupAttributes(attrs)
  }

  fun getLabel(): String {
    return labelTextView.text as String
  }

  fun getLabelWidth(): Int {
    // This measures the glyph bounds of the current text with the label's paint. The result does
    // not depend on the view's laid-out width or its minWidth.
    return with(Rect()) {
      val textPaint = labelTextView.paint
      val text = labelTextView.text.toString()
      textPaint.getTextBounds(text, 0, text.length, this)
      width()
    }
  }

  fun getMinLabelWidth(): Int {
    return labelTextView.minWidth
  }

  fun getBarColor(): Int {
    return percentageProgressBar.barColor
  }

  fun getPercentage(): String {
    return percentageTextView.text as String
  }

  fun setBarColor(@ColorInt color: Int) {
    percentageProgressBar.barColor = color
  }

  fun setLabel(text: String?) {
    labelTextView.text = text
  }

  fun setMinLabelWidth(minWidth: Int) {
    labelTextView.minWidth = minWidth
  }

  fun setPercentage(text: String?) {
    percentageTextView.text = text
  }

  // This overload only changes the bar's fill. The text beside the bar is set by the String
  // overload.
  fun setPercentage(percent: Double) {
    percentageProgressBar.percentage = percent
  }

  private fun inflateView(context: Context) {
    LayoutInflater.from(context).inflate(R.layout.view_custom_analysts_opinion, this, true)
  }

  // Attribute indices within R.styleable.AnalystOpinionView: 1 is the label, 0 the bar color.
  private fun setupAttributes(attrs: AttributeSet?) =
    context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.AnalystOpinionView,
        0,
        0,
      )
      .run {
        // A missing label attribute yields null and clears the text, while a missing bar color
        // falls back to black. The TypedArray is recycled after both reads.
        setLabel(getString(R.styleable.AnalystOpinionView_label))
        setBarColor(getColor(R.styleable.AnalystOpinionView_barColor, Color.BLACK))
        recycle()
      }
}
