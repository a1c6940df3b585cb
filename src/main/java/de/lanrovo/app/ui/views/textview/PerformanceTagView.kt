/*
 * Shows a performance value as a small tag of text plus an arrow, colored by trend. Every
 * constructor inflates the tag layout into this frame and then reads the styled attributes. Those
 * attributes set the text size, the arrow size, and whether the pill background, its minimum
 * height and its horizontal padding stay. Afterwards callers pass a PerformanceTagValue to
 * setPerformanceTag, which writes the formatted text and, for upward or downward indicators,
 * recolors the text, background tint and arrow image together. Child views are looked up by id on
 * each call.
 */
package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.use
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import androidx.core.view.updatePadding
import de.lanrovo.presentation.models.PerformanceIndicator
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.ui.getColorCompat

class PerformanceTagView : FrameLayout {

  /**
   * These colors are read from context in property initializers, which run after the super
   * constructor and before each constructor body, so they are ready before handleAttributes runs.
   */
  private val upwardTrendColor = context.getColorCompat(R.color.green)
  private var upwardTrendBackgroundTint = context.getColorStateList(R.color.performance_tag_green)
  private val downwardTrendColor = context.getColorCompat(R.color.red)
  private var downwardTrendBackgroundTint = context.getColorStateList(R.color.performance_tag_red)
  private val defaultXPadding = resources.getDimension(R.dimen.spacing_S)

  constructor(context: Context) : super(context) {
    handleAttributes(null)
  }

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    handleAttributes(attributeSet)
  }

  constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
    handleAttributes(attributeSet)
  }

  private fun handleAttributes(attrs: AttributeSet?) {
    // Inflation must come first, because every findViewById below and in the setters looks for
    // children of this layout.
    inflate(context, R.layout.performance_tag_view, this)
    setText(null)
    // With null attrs, as from the one-argument constructor, every attribute falls back to its
    // default here: background shown, text size unchanged, arrow 6 by 10 dp.
    context.obtainStyledAttributes(attrs, R.styleable.PerformanceTagView).use {
      val showBackground = it.getBoolean(R.styleable.PerformanceTagView_showBackground, true)

      // TypedArray dimensions come back in pixels, and the default is the inflated TextView's
      // current size, which is why the size is applied with COMPLEX_UNIT_PX.
      val textSize = it.getDimension(
        R.styleable.PerformanceTagView_textSize,
        findViewById<TextView>(R.id.textPortfolioPerformanceTag).textSize
      )
      val arrowHeight = it.getDimension(R.styleable.PerformanceTagView_arrowHeight, asPx(6))
      val arrowWidth = it.getDimension(R.styleable.PerformanceTagView_arrowWidth, asPx(10))

      //set the values to the Views
      findViewById<TextView>(R.id.textPortfolioPerformanceTag).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
      with(findViewById<ImageView>(R.id.imageIndicatorArrow)) {
        val params = layoutParams
        params.height = arrowHeight.toInt()
        params.width = arrowWidth.toInt()
        layoutParams = params
      }

      // Without a background the tag collapses to its content: no drawable, zero minimum height
      // and zero horizontal padding.
      if (!showBackground) {
        findViewById<LinearLayout>(R.id.wrapperPerformanceTag).background = null
      }

      val paddingOnAllSides = if (showBackground) defaultXPadding.toInt() else 0

      if (!showBackground) {
        findViewById<LinearLayout>(R.id.wrapperPerformanceTag).minimumHeight = 0
      }

      setXPadding(paddingOnAllSides)
    }

  }

  private fun setXPadding(padding: Int) {
    // Only the horizontal padding is changed, top and bottom keep their defaults
    findViewById<LinearLayout>(R.id.wrapperPerformanceTag).updatePadding(
      left = padding,
      right = padding
    )
  }

  fun setPerformanceTag(performanceTagValue: PerformanceTagValue) {
    setText(performanceTagValue.formattedValue)
    setTagColor(performanceTagValue.indicator)
  }

  fun setText(text: String?) {
    findViewById<TextView>(R.id.textPortfolioPerformanceTag).text = text.orPlaceholder()
  }

  private fun setTagColor(performanceIndicator: PerformanceIndicator) {
    // Indicators other than Upward and Downward change nothing, so the text color, tint and arrow
    // from the previous call stay.
    when (performanceIndicator) {
      PerformanceIndicator.Upward -> setViewsUpwardTrend()
      PerformanceIndicator.Downward -> setViewsDownwardTrend()
      else -> {}
    }
  }

  private fun setViewsUpwardTrend() {
    setTagTextColor(upwardTrendColor)
    tintBackground(upwardTrendBackgroundTint)
    setArrowBackground(R.drawable.ic_arrow_up)
  }

  private fun setViewsDownwardTrend() {
    setTagTextColor(downwardTrendColor)
    tintBackground(downwardTrendBackgroundTint)
    setArrowBackground(R.drawable.ic_arrow_down)
  }

  private fun setTagTextColor(@ColorInt textColorId: Int) {
    findViewById<TextView>(R.id.textPortfolioPerformanceTag).setTextColor(textColorId)
  }

  private fun setArrowBackground(@DrawableRes imageId: Int) {
    findViewById<ImageView>(R.id.imageIndicatorArrow).setImageResource(imageId)
  }

  private fun tintBackground(colorStateList: ColorStateList) {
    findViewById<LinearLayout>(R.id.wrapperPerformanceTag).backgroundTintList = colorStateList
  }

  /**
   * Treats the argument as dp and returns pixels for this display; on a density of 2.0, asPx(6)
   * gives 12f.
   */
  private fun asPx(px: Int): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px.toFloat(), resources.displayMetrics)
  }

  interface PerformanceTagChangeListener {
    fun onPerformanceTagChange()
  }
}
