/*
 * Renders the offsets card for the tax overview. Each bind copies three preformatted amounts into
 * value views and rebuilds the subtitle. The subtitle puts a clickable argument, wrapped by
 * withClick, into a format string through getSpannable. A tap passes the URL string resource id to
 * onLearnMoreClickListener. All three lateinit attributes must be set before bind, or reading them
 * throws UninitializedPropertyAccessException.
 */
package de.lanrovo.app.ui.settings.taxoverview.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class TaxOverviewOffsetsEpoxyModel : EpoxyModelWithHolder<TaxOverviewOffsetsEpoxyModel.TaxOverviewOffsetsViewHolder>() {

    /**
     * Not an EpoxyAttribute, so Epoxy leaves it out of model equality; a new listener alone does
     * not cause a rebind.
     */
    var onLearnMoreClickListener: TaxOverviewController.OnLearnMoreClickListener? = null

    @EpoxyAttribute
    lateinit var offsetStocks: String

    @EpoxyAttribute
    lateinit var offsetsOthers: String

    @EpoxyAttribute
    lateinit var offsetsWithHoldingTax: String

    override fun bind(holder: TaxOverviewOffsetsViewHolder) {
        val context = holder.offsetStocksView.context

        val offsetsSubtitle = getOffsetsSubtitle(context)
        // The SPANNABLE buffer and LinkMovementMethod let the clickable span receive taps; without
        // the movement method the link text stays inert.
        holder.offsetsSubtitle.setText(offsetsSubtitle, TextView.BufferType.SPANNABLE)
        holder.offsetsSubtitle.movementMethod = LinkMovementMethod.getInstance()

        holder.offsetStocksView.value = offsetStocks
        holder.offsetStocksOthersView.value = offsetsOthers
        holder.offsetWithHoldingTaxView.value = offsetsWithHoldingTax
    }

    private fun getOffsetsSubtitle(context: Context): CharSequence {
        val proposalArgument = context.getString(R.string.settings_tax_information_overview_offsets_subtitle_argument).withClick {
            // Passes the resource id rather than a resolved URL; with no listener set, the tap
            // does nothing.
            onLearnMoreClickListener?.onClicked(R.string.settings_tax_information_overview_offsets_subtitle_url)
        }
        return context.getSpannable(R.string.settings_tax_information_overview_offsets_subtitle_format, proposalArgument)
    }

    class TaxOverviewOffsetsViewHolder : BaseEpoxyHolder() {
        val offsetsSubtitle: TextView by bind(R.id.taxOffsetSubtitleText)
        val offsetStocksView: TaxOffsetValueView by bind(R.id.taxOffsetViewStocks)
        val offsetStocksOthersView: TaxOffsetValueView by bind(R.id.taxOffsetViewStocksOthers)
        val offsetWithHoldingTaxView: TaxOffsetValueView by bind(R.id.taxOffsetViewWithholdingTax)
    }
}
