/*
 * Shows a portfolio list header with a headline from a string resource and an optional indicator
 * button. The button text comes from indicatorText or, if that is empty, from the indicatorTextRes
 * resource. Bind attaches performanceHeaderClickListener to the button, and unbind removes it.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R

@EpoxyModelClass(layout = R.layout.view_portfolio_header_default)
abstract class PortfolioDefaultListHeaderModel :
    EpoxyModelWithHolder<PortfolioDefaultListHeaderModel.PortfolioDefaultListHeaderViewHolder>() {

    @EpoxyAttribute
    var headline: Int = 0

    @EpoxyAttribute
    var indicatorText: String? = null

    @EpoxyAttribute
    var indicatorTextRes: Int = 0

    @EpoxyAttribute
    var performanceHeaderClickListener: View.OnClickListener? = null

    override fun bind(holder: PortfolioDefaultListHeaderViewHolder) {
        // headline is handed to setText(Int), so it must be a valid string resource id.
        holder.textHeaderHeadline.setText(headline)

        with(holder.textHeaderIndicator) {
            setOnClickListener(performanceHeaderClickListener)

            visibility = if ((indicatorText.isNullOrEmpty() && indicatorTextRes <= 0)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            when {
                // indicatorText wins over the resource: with "5%" and a resource id both set, "5%"
                // is shown. Resource ids of zero or below count as absent.
                !indicatorText.isNullOrEmpty() -> {
                    visibility = View.VISIBLE
                    text = indicatorText
                }
                indicatorTextRes > 0 -> {
                    visibility = View.VISIBLE
                    setText(indicatorTextRes)
                }
                else -> {
                    // Clearing the text keeps a recycled button from showing the previous header's
                    // indicator.
                    text = null
                    visibility = View.GONE
                }
            }
        }
    }

    override fun unbind(holder: PortfolioDefaultListHeaderViewHolder) {
        // After this, the recycled button no longer refers to the previous header's click
        // listener.
        holder.textHeaderIndicator.setOnClickListener(null)
    }

    inner class PortfolioDefaultListHeaderViewHolder : EpoxyHolder() {

        lateinit var textHeaderHeadline: TextView

        lateinit var textHeaderIndicator: Button

        /**
         * Runs once per holder and caches both views for later bind calls.
         */
        override fun bindView(itemView: View) {
            textHeaderHeadline = itemView.findViewById(R.id.textHeaderHeadline)
            textHeaderIndicator = itemView.findViewById(R.id.textHeaderIndicator)
        }
    }
}
