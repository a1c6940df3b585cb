/*
 * Text view whose measured size is made square, using either the shorter or the longer of its
 * naturally measured sides.
 */
package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.use
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.app.R
import kotlin.math.max
import kotlin.math.min

/**
 * Forces the width and height to be equal size.
 *
 * @property useShortSide Enables using the shorter side for both width and height
 */
class SquaredTextView : MaterialTextView {
  /**
   * Read from the useShortSide attribute with a default of true; changing it later takes effect
   * only at the next measure pass, as nothing here requests a layout.
   */
  var useShortSide: Boolean = true

  constructor(context: Context) : super(context) {
    handleAttributes(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    handleAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr) {
    handleAttributes(attrs)
  }

  private fun handleAttributes(attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.SquaredTextView).use {
      useShortSide = it.getBoolean(R.styleable.SquaredTextView_useShortSide, true)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The first pass gives the natural size; the second remeasures with EXACTLY specs so the text
    // layout matches the square. For example, 120 by 80 becomes 80 by 80 with useShortSide and 120
    // by 120 without.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val magnitude = if (useShortSide) min(measuredWidth, measuredHeight) else max(measuredWidth, measuredHeight)
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(magnitude, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(magnitude, MeasureSpec.EXACTLY))
  }
}
