/*
 * Shows one or two label and value pairs side by side in one row. bind writes firstMetric, which
 * must be set, and the optional secondMetric. unbind blanks all four TextViews so a recycled
 * holder does not keep old text.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.metrics

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

@EpoxyModelClass
abstract class InstrumentMetricCellEpoxyModel :
	EpoxyModelWithHolder<InstrumentMetricCellEpoxyModel.ViewHolder>() {

	/**
	 * label is a Text that is resolved against resources at bind time, while value is shown
	 * exactly as given.
	 */
	data class Metric(
		val label: Text,
		val value: String
	)

	@EpoxyAttribute
	lateinit var firstMetric: Metric

	/**
	 * Null means the row has only one metric, and both second views then show no text.
	 */
	@EpoxyAttribute
	var secondMetric: Metric? = null

	override fun bind(holder: ViewHolder) {
		holder.firstLabel.text = firstMetric.label.resolve(holder.resources)
		holder.firstValue.text = firstMetric.value

		// With no second metric, its views are cleared here so an in-place rebind shows no
		// earlier second metric.
		holder.secondLabel.text = secondMetric?.label?.resolve(holder.resources)
		holder.secondValue.text = secondMetric?.value
	}

	/**
	 * All four views are cleared, whether or not a second metric was shown.
	 */
	override fun unbind(holder: ViewHolder) {
		super.unbind(holder)
		holder.firstLabel.text = null
		holder.firstValue.text = null
		holder.secondLabel.text = null
		holder.secondValue.text = null
	}

	class ViewHolder : BaseEpoxyHolder() {
		val firstLabel: TextView by bind(R.id.firstLabel)
		val firstValue: TextView by bind(R.id.firstValue)
		val secondLabel: TextView by bind(R.id.secondLabel)
		val secondValue: TextView by bind(R.id.secondValue)
	}
}
