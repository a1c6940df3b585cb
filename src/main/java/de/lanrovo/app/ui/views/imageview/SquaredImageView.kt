/*
 * Forces the image view to be square, sized to the larger side that the default measurement
 * produced.
 */
package de.lanrovo.app.ui.views.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A view used to display squared images.
 */
class SquaredImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val largestDimen = measuredWidth.coerceAtLeast(measuredHeight)
        // Measuring again with both specs set to EXACTLY at the larger side fixes the result; for
        // example, 120×80 from the first pass becomes 120×120.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(largestDimen, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(largestDimen, MeasureSpec.EXACTLY)
        )
    }
}
