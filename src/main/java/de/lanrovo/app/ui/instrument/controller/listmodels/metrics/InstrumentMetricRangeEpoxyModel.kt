/*
 * Shows a labelled range bar with its formatted minimum and maximum, and marks the last price on
 * the bar. All the lateinit attributes must be set before bind. The BigDecimal values place the
 * indicator on the bar, and the formatted strings are only shown as text. unbind clears just the
 * two value TextViews, and the label and bar keep their content until the next bind.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.metrics

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.RangeBarColumnView
import de.lanrovo.app.ui.views.RangeBarView
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text
import java.math.BigDecimal

@EpoxyModelClass
abstract class InstrumentMetricRangeEpoxyModel :
	EpoxyModelWithHolder<InstrumentMetricRangeEpoxyModel.ViewHolder>() {
	@EpoxyAttribute
	lateinit var labelText: Text

	@EpoxyAttribute
	lateinit var rangeMinFormatted: String

	@EpoxyAttribute
	lateinit var rangeMaxFormatted: String

	/**
	 * rangeMin, rangeMax and lastPrice are the numbers behind the bar, kept apart from the
	 * formatted strings shown under it.
	 */
	@EpoxyAttribute
	lateinit var rangeMin: BigDecimal

	@EpoxyAttribute
	lateinit var rangeMax: BigDecimal

	@EpoxyAttribute
	lateinit var lastPrice: BigDecimal

	/**
	 * The trend flag is set on the bar before its indicator value.
	 */
	@EpoxyAttribute
	var rangeIsUpwardsTrend: Boolean = true

	override fun bind(holder: ViewHolder) {
		super.bind(holder)

		holder.rangeLabel.text = labelText.resolve(holder.resources)

		holder.rangeRow.isUpwardTrend = rangeIsUpwardsTrend

		// The BigDecimals become floats for the bar. For example, min 10.5, max 20 and last 15
		// give IndicatorValue(10.5f, 20f, 15f).
		holder.rangeRow.indicatorValue = RangeBarView.IndicatorValue(
				rangeMin.toFloat(),
				rangeMax.toFloat(),
				lastPrice.toFloat()
			)

		holder.textMinValue.text = rangeMinFormatted
		holder.textMaxValue.text = rangeMaxFormatted
	}

	/**
	 * Only the min and max texts are cleared here, while the label and the bar are overwritten on
	 * the next bind.
	 */
	override fun unbind(holder: ViewHolder) {
		holder.textMinValue.text = null
		holder.textMaxValue.text = null
	}

	class ViewHolder : BaseEpoxyHolder() {
		val rangeLabel: TextView by bind(R.id.rangeLabel)
		val rangeRow: RangeBarColumnView by bind(R.id.rangeRow)
		val textMinValue: TextView by bind(R.id.textMinValue)
		val textMaxValue: TextView by bind(R.id.textMaxValue)
	}
}
