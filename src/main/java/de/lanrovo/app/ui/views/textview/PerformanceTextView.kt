/*
 * Text view that marks a performance value by color and a leading arrow. Its constructors pass
 * straight through without reading any attributes. Callers set the text themselves and then call
 * setTagColor. For Upward or Downward it sets both the text color and the start compound drawable,
 * while other indicators leave both as they were.
 */
package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setStartCompoundDrawable
import de.lanrovo.presentation.models.PerformanceIndicator
import de.lanrovo.ui.getColorCompat

class PerformanceTextView : MaterialTextView {

  private val upwardTrendColor = context.getColorCompat(R.color.green)
  private val downwardTrendColor = context.getColorCompat(R.color.downwardTrend)

  constructor(context: Context) : super(context)
  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
  constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)


  fun setTagColor(performanceIndicator: PerformanceIndicator) {
    when (performanceIndicator) {
      PerformanceIndicator.Upward -> {
        setTextColor(upwardTrendColor)
        setStartCompoundDrawable(R.drawable.ic_arrow_up)
      }
      PerformanceIndicator.Downward -> {
        setTextColor(downwardTrendColor)
        setStartCompoundDrawable(R.drawable.ic_arrow_down)
      }
      else -> {}
    }
  }

}
