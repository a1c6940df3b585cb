/*
 * An Epoxy model that pushes tab entries, chart data and the selected tab onto a
 * TRTabbedChartView, which the holder finds by id. Selections of chart entries are forwarded to an
 * optional listener. A null field skips its step and leaves whatever the view already holds.
 */
package de.lanrovo.app.ui.views.chart

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.chart.tabbed.TRTabbedChartView
import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel
import de.lanrovo.presentation.models.TRChartData

abstract class ChartModel : EpoxyModelWithHolder<ChartModel.InstrumentChartViewHolder>() {
    var chartData: TRChartData? = null
    var chartTabEntries: List<TRTabbedChartViewTabModel>? = null
    var selectedTabPosition: Int? = null
    var onSelectedChartEntryListener: SelectedChartEntryListener? = null

    override fun bind(holder: InstrumentChartViewHolder) {
        chartTabEntries?.run {
            holder.tabbedChartView.setTabEntries(this)
        }

        chartData?.let { data ->
            holder.tabbedChartView.run {
                setChartData(data)
                // With no stored position the first tab is chosen, and the tab is only switched
                // when chart data is present.
                switchTab(this@ChartModel.selectedTabPosition ?: 0)
            }
        }

        // Reassigned on every bind, so a reused view reports to this model's listener, or to
        // nothing when that listener is null.
        holder.tabbedChartView.selectedEntry = { index ->
            onSelectedChartEntryListener?.onChartEntrySelected(index)
        }
    }

    inner class InstrumentChartViewHolder : EpoxyHolder() {
        /**
         * Set in bindView; reading it before then throws.
         */
        lateinit var tabbedChartView: TRTabbedChartView

        override fun bindView(itemView: View) {
            tabbedChartView = itemView.findViewById(R.id.tabChart)
        }
    }

    interface SelectedChartEntryListener {
        fun onChartEntrySelected(index: Int)
    }
}
