/*
 * Shows one peer's performance as a list row: its instrument name, a performance tag, and a chart
 * value. bind copies each attribute into the views that the holder looks up by id.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.peerperformance

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.views.PeerPerformanceChartView
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.models.PerformanceTagValue

@EpoxyModelClass
abstract class PeerPerformanceEpoxyModel :
    EpoxyModelWithHolder<PeerPerformanceEpoxyModel.PeerPerformanceViewHolder>() {

    /**
     * Both lateinit attributes must be set on the generated model before bind, or reading them
     * throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var instrumentName: String

    @EpoxyAttribute
    lateinit var performanceTagValue: PerformanceTagValue

    /**
     * minPercent and maxPercent default to 0.0. The group that builds these rows gives every row
     * the same pair from its entity, while percentageValue differs per row.
     */
    @EpoxyAttribute
    var minPercent: Double = 0.0

    @EpoxyAttribute
    var maxPercent: Double = 0.0

    @EpoxyAttribute
    var percentageValue: Double = 0.0

    override fun bind(holder: PeerPerformanceViewHolder) {
        super.bind(holder)
        holder.instrumentName.text = instrumentName
        holder.performanceTagView.setPerformanceTag(performanceTagValue)
        holder.chart.value = percentageValue
        holder.chart.minValue = minPercent
        holder.chart.maxValue = maxPercent
    }

    inner class PeerPerformanceViewHolder : BaseEpoxyHolder() {
        val instrumentName: TextView by bind(R.id.instrument_name)
        val performanceTagView: PerformanceTagView by bind(R.id.performance_tag_view)
        val chart: PeerPerformanceChartView by bind(R.id.chart)
    }
}
