/*
 * Renders the buy, hold and sell shares of analyst opinions and the number of analysts, then lines
 * up the three opinion rows. bind gives each AnalystOpinionView its formatted percentage text and
 * then its numeric bar value, and fills the analyst count into a string resource. It then
 * equalises the label widths. The widest label is measured once and kept in a field of the model,
 * so later binds of the same instance reuse it.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.analysis

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.views.AnalystOpinionView
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

/**
 * Shows the opinions of the analysts on an instrument
 */
@EpoxyModelClass(layout = R.layout.epoxy_instrument_analysis_opinions)
abstract class InstrumentAnalysisOpinionsEpoxyModel : EpoxyModelWithHolder<InstrumentAnalysisOpinionsEpoxyModel.ViewHolder>() {

    /**
     * The four string attributes are lateinit, so binding before they are set throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var buyPercentage: String

    @EpoxyAttribute
    var buyPercentageBarValue: Double = 0.0

    @EpoxyAttribute
    lateinit var holdPercentage: String

    @EpoxyAttribute
    var holdPercentageBarValue: Double = 0.0

    @EpoxyAttribute
    lateinit var sellPercentage: String

    @EpoxyAttribute
    var sellPercentageBarValue: Double = 0.0

    @EpoxyAttribute
    lateinit var numberAnalysts: String

    /** The highest label width for all opinion labels */
    private var longestWidth = 0

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val context = holder.buyAnalysisOpinion.context

        holder.buyAnalysisOpinion.setPercentage(buyPercentage)
        holder.holdAnalysisOpinion.setPercentage(holdPercentage)
        holder.sellAnalysisOpinion.setPercentage(sellPercentage)

        // These calls use the setPercentage overload that takes the Double bar values and come
        // after the text values.
        holder.buyAnalysisOpinion.setPercentage(buyPercentageBarValue)
        holder.holdAnalysisOpinion.setPercentage(holdPercentageBarValue)
        holder.sellAnalysisOpinion.setPercentage(sellPercentageBarValue)

        holder.numberAnalystsText.text = context.getString(R.string.instrument_analyst_number_analysts, numberAnalysts)

        alignOpinionStartPositions(holder)
    }

    /**
     * Align the start positions of the labels in [AnalystOpinionView]s by calculating the longest label and setting it as the minimum label width
     */
    private fun alignOpinionStartPositions(holder: ViewHolder) {
        val allAnalysisOpinions = listOf(
            holder.buyAnalysisOpinion,
            holder.holdAnalysisOpinion,
            holder.sellAnalysisOpinion
        )

        // The local val shadows the cached field. The widest label plus 10 becomes every row's
        // minimum label width; for example, widths 40, 55 and 48 give 55, so each view gets 65.
        val longestWidth = getLongestWidth(allAnalysisOpinions)
        allAnalysisOpinions.forEach {
            it.setMinLabelWidth(longestWidth + 10)
        }
    }

    private fun getLongestWidth(allAnalysisOpinions: List<AnalystOpinionView>): Int =
        if (longestWidth != 0) longestWidth else {
            // Zero means the width has not been measured yet, so if every label measures 0, the
            // lookup repeats on each bind. The list always holds three views, so maxOrNull never
            // returns null here.
            longestWidth = allAnalysisOpinions.map { it.getLabelWidth() }.maxOrNull()!!
            longestWidth
        }

    class ViewHolder : BaseEpoxyHolder() {
        val buyAnalysisOpinion by bind<AnalystOpinionView>(R.id.buy_analysis_opinion)
        val holdAnalysisOpinion by bind<AnalystOpinionView>(R.id.hold_analysis_opinion)
        val sellAnalysisOpinion by bind<AnalystOpinionView>(R.id.sell_analysis_opinion)
        val numberAnalystsText by bind<TextView>(R.id.analyst_number)
    }
}
