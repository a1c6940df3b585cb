/*
 * Shows the analysts' average target price with a smaller euro sign after it, plus a description
 * line built from the highest and lowest target prices. bind formats the description from a string
 * resource and then styles the average price through setTargetPrice.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.analysis

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

/**
 * Shows price-based analysis information
 *
 * e.g: target price
 */
@EpoxyModelClass(layout = R.layout.epoxy_instrument_analysis_price)
abstract class InstrumentAnalysisPriceEpoxyModel : EpoxyModelWithHolder<InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder>() {

    @EpoxyAttribute
    lateinit var averagePrice: String

    @EpoxyAttribute
    lateinit var highestPrice: String

    @EpoxyAttribute
    lateinit var lowestPrice: String

    override fun bind(holder: AnalysisViewHolder) {
        super.bind(holder)

        val resources = holder.resources
        // The format arguments are the highest price, then the lowest price. The result goes into
        // the view bound to average_price, while the average price itself goes to target_price.
        val description = resources.getString(
            R.string.instrument_analyst_target_price_description,
            highestPrice,
            lowestPrice
        )

        holder.averagePriceView.text = description

        setTargetPrice(averagePrice, holder)
    }

    private fun setTargetPrice(averagePrice: String, holder: AnalysisViewHolder) {
        val averagePriceText = SpannableString("$averagePrice \u20AC")
        // The span covers the appended space and euro sign, from averagePrice.length to length +
        // 2, and scales them to 55% of the text size. For example, "12,50" becomes "12,50 €" with
        // the span on indices 5 to 7.
        averagePriceText.setSpan(
            RelativeSizeSpan(.55f),
            averagePrice.length,
            averagePrice.length + 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        holder.targetPriceView.text = averagePriceText
    }

    inner class AnalysisViewHolder : BaseEpoxyHolder() {
        val targetPriceView by bind<TextView>(R.id.target_price)
        val averagePriceView by bind<TextView>(R.id.average_price)
    }
}
