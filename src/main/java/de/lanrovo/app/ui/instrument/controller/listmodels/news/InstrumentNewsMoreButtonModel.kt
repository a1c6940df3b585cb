/*
 * Defines a list row with a single "more" button. Tapping it passes the model's visibleItems count
 * to a listener. bind attaches the click handler and unbind removes it, so a recycled button does
 * not keep calling the previous model's listener.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.news

import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

@EpoxyModelClass
abstract class InstrumentNewsMoreButtonModel :
    EpoxyModelWithHolder<InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder>() {
    @EpoxyAttribute
    var visibleItems: Int = 0

    @EpoxyAttribute
    var onMoreButtonClickListener: OnMoreButtonClickListener? = null

    override fun bind(holder: InstrumentNewsMoreButtonViewHolder) {
        holder.moreButton.setOnClickListener {
            // visibleItems is read when the tap happens, so a row showing three items reports 3.
            // If no listener is set, the tap is ignored.
            onMoreButtonClickListener?.onMoreButtonClick(visibleItems)
        }
    }

    override fun unbind(holder: InstrumentNewsMoreButtonViewHolder) {
        holder.moreButton.setOnClickListener(null)
    }

    class InstrumentNewsMoreButtonViewHolder : BaseEpoxyHolder() {
        val moreButton by bind<Button>(R.id.buttonMore)
    }

    interface OnMoreButtonClickListener {
        fun onMoreButtonClick(visibleItems: Int)
    }
}
