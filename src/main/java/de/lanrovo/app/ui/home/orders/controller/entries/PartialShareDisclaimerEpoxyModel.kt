/*
 * Shows a disclaimer built from a format string and an argument string wrapped by withClick. When
 * that callback fires, it passes the link string resource id to onLearnMoreClickListener, and the
 * caller resolves and opens it.
 */
package de.lanrovo.app.ui.home.orders.controller.entries

import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class PartialShareDisclaimerEpoxyModel :
    EpoxyModelWithHolder<PartialShareDisclaimerEpoxyModel.ViewHolder>() {

    /**
     * The annotation goes on the backing field, which holds the default. The default no-op keeps
     * taps harmless when no listener is set.
     */
    @field:EpoxyAttribute
    var onLearnMoreClickListener: (Int) -> Unit = {}

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Without LinkMovementMethod, clickable spans inside the TextView's text do not receive
        // taps.
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.textView.text = holder.context.getSpannable(
            R.string.market_order_fractional_share_disclaimer_label_format,
            holder.context.getString(R.string.market_order_fractional_share_disclaimer_label_argument)
                .withClick { onLearnMoreClickListener(R.string.market_order_fractional_share_disclaimer_label_link) }
        )
    }

    inner class ViewHolder : BaseEpoxyHolder() {

        /**
         * Assumes the layout's root view is itself a TextView; otherwise the cast throws
         * ClassCastException on first access.
         */
        val textView: TextView get() = rootView as TextView
    }
}
