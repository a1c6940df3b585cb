/*
 * Builds the Epoxy group for a derivative's trading metrics: a header title, then one row model
 * per metric, all placed by the group's layout. The child models are built in the companion
 * because they are passed to the superclass constructor, before the group exists. Each row pairs a
 * string resource for its label with a value string shown as given.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.derivatives

import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.controller.listmodels.HeaderTitleEpoxyModel_
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

class DerivativeMetricsEpoxyGroup(
    model: InstrumentModel.DerivativeTradingMetrics
) : EpoxyModelGroup(R.layout.epoxy_derivative_metrics_group, buildModels(model)) {

    companion object {

        fun buildModels(
            entry: InstrumentModel.DerivativeTradingMetrics
        ): List<EpoxyModel<*>> = buildList {

            this += HeaderTitleEpoxyModel_().also {
                it.id("derivativeMetricsHeaderTitle")
                it.title(Text.string(R.string.instrument_metrics))
            }

            // Bid and ask always get a row, while strike, knockout, leverage and delta get one
            // only when non-null, so a model with only bid and ask yields three children including
            // the header.
            val rows = mutableListOf<MetricRow>().apply {
                this += MetricRow(R.string.instrument_metrics_bid_title, entry.bid)
                this += MetricRow(R.string.instrument_metrics_ask_title, entry.ask)
                entry.strike?.let { this += MetricRow(R.string.instrument_derivative_info_strike_title, it) }
                entry.knockout?.let { this += MetricRow(R.string.instrument_metrics_knockout_title, it) }
                entry.leverage?.let { this += MetricRow(R.string.instrument_metrics_leverage_title, it) }
                entry.delta?.let { this += MetricRow(R.string.instrument_metrics_delta_title, it) }
            }

            for (row in rows) {
                this += DerivativeMetricsRowEpoxyModel_().also {
                    // The id comes from the label's resource id, so each row's id stays the same
                    // across rebuilds and differs between rows whose labels differ.
                    it.id("derivativeMetrics${row.stringId}")
                    it.title(row.stringId)
                    it.value(row.value)
                }
            }

        }
    }

    data class MetricRow(
        @StringRes val stringId: Int,
        val value: String
    )
}
