/*
 * Shows one informational text row that fills the portfolio_general_information_text_format string
 * resource with exchangeName on each bind. The holder gets its TextView through BaseEpoxyHolder's
 * bind delegate.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.model_portfolio_information_text)
abstract class PortfolioInfoTextModel : EpoxyModelWithHolder<PortfolioInfoTextModel.PortfolioInfoTextViewHolder>() {

    /**
     * Must be set before bind runs, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var exchangeName: String

    override fun bind(holder: PortfolioInfoTextViewHolder) {
        holder.textView.text =
            holder.textView.resources
                .getString(R.string.portfolio_general_information_text_format, exchangeName)
    }

    inner class PortfolioInfoTextViewHolder : BaseEpoxyHolder() {
        val textView: TextView by bind(R.id.textPortfolioInformationText)
    }
}
