package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import java.math.BigDecimal

data class MetricsUiModel(
    val title: Text,
    val rows: List<MetricRow>,
    val showMoreUiModel: ShowMoreUiModel,
) {
    sealed class MetricRow {
        /**
         * secondMetric is null when a row holds only one metric.
         */
        data class ValueRow(
            val firstMetric: Entry,
            val secondMetric: Entry?,
        ) : MetricRow() {
            data class Entry(
                val title: Text,
                val value: String,
            )
        }

        /**
         * Raw BigDecimal bounds and lastPrice allow numeric placement; the formatted strings are
         * display only.
         */
        data class RangeRow(
            val label: Text,
            val min: BigDecimal,
            val minFormatted: String,
            val max: BigDecimal,
            val maxFormatted: String,
            val isUpwardsTrend: Boolean,
            val lastPrice: BigDecimal,
        ) : MetricRow()
    }
}
