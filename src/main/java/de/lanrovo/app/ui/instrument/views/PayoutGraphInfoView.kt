/*
 * Row that shows a payout date, a value text and a PercentageBar. The bar switches to a no-data
 * color when no percentage is known. The width getters measure the text views' natural size, and
 * the min-width setters let a caller line these columns up across several rows.
 */
package de.lanrovo.app.ui.instrument.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R
import de.lanrovo.ui.extensions.resolveColorAttribute

private const val MINIMUM_PROGRESS_BAR_PERCENTAGE = 0.1

class PayoutGraphInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is resolved from the theme's colorSecondary attribute during property initialization,
     * before init runs.
     */
    private val noDataPercentageColor: Int = resolveColorAttribute(R.attr.colorSecondary)
    private val dateView: TextView
    private val percentageView: PercentageBar
    private val valueView: TextView

    private val defaultPercentageColor: Int

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_payout_graph_info,
            this,
            true
        )
        dateView = findViewById(R.id.payout_date)
        percentageView = findViewById(R.id.payout_percentage)
        valueView = findViewById(R.id.payout_value)

        // The bar's color is captured from the inflated layout before anything changes it, so
        // setPercentage can restore it after a null value.
        defaultPercentageColor = percentageView.barColor
    }

    fun setPercentage(value: Double?) {
        if (value == null) {
            percentageView.barColor = noDataPercentageColor
        } else {
            percentageView.barColor = defaultPercentageColor
        }

        // With null the bar still gets MINIMUM_PROGRESS_BAR_PERCENTAGE (0.1) rather than nothing,
        // drawn in the no-data color.
        percentageView.percentage = value ?: MINIMUM_PROGRESS_BAR_PERCENTAGE
    }

    fun setValue(value: String) {
        valueView.text = value
    }

    fun setDate(value: String) {
        dateView.text = value
    }

    fun getDateWidth(): Int {
        return measureWidth(dateView)
    }

    fun getValueWidth(): Int {
        return measureWidth(valueView)
    }

    fun setDateMinWidth(minWidth: Int) {
        dateView.minWidth = minWidth
    }

    fun getDateMinWidth(): Int {
        return dateView.minWidth
    }

    fun setValueMinWidth(minWidth: Int) {
        valueView.minWidth = minWidth
    }

    fun getValueMinWidth(): Int {
        return valueView.minWidth
    }

    fun getValue() = valueView.text as String
    fun getDate() = dateView.text as String

    private fun measureWidth(textView: TextView): Int {
        // UNSPECIFIED mode with a size of zero lets the text view take its natural width, whatever
        // width it currently has in the layout.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        return textView.measuredWidth
    }
}
