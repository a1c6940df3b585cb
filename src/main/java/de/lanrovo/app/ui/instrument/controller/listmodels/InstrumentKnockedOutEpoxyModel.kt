/*
 * Epoxy row for the knocked-out notice: bind fills the text with a formatted spannable built
 * around the learn-more label passed through withClick, and a tap anywhere on the row passes the
 * notice URL from resources to onClickListener.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class InstrumentKnockedOutEpoxyModel : EpoxyModelWithHolder<InstrumentKnockedOutEpoxyModel.ViewHolder>() {
    /**
     * Read only inside the row's click handler, so it must be set before the row is tapped or that
     * tap throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: (url: String) -> Unit

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.knockedOutText.setText(
            holder.context.getSpannable(
                R.string.instrument_knocked_out_info,
                holder.resources.getString(R.string.instrument_knocked_out_info_learn_more)
                    .withClick()
            ),
            TextView.BufferType.SPANNABLE
        )
        holder.rootView.setOnClickListener {
            onClickListener.invoke(holder.resources.getString(R.string.instrument_knocked_out_url))
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        // Clearing the listener stops a recycled view from firing this model's callback.
        holder.rootView.setOnClickListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val knockedOutText: TextView by bind(R.id.textKnockedOut)
    }
}
