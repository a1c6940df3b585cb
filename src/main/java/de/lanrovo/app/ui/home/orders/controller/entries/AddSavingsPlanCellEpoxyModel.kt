/*
 * Renders a tappable cell that carries only a click listener. bind sets the listener on the
 * holder's root view and unbind clears it, so a recycled view keeps no listener from this model.
 */
package de.lanrovo.app.ui.home.orders.controller.entries

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class AddSavingsPlanCellEpoxyModel :
    EpoxyModelWithHolder<AddSavingsPlanCellEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var onClickListener: View.OnClickListener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.rootView.setOnClickListener(onClickListener)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.rootView.setOnClickListener(null)
    }

    /**
     * Declares no child views; only the root view is used.
     */
    class ViewHolder : BaseEpoxyHolder()
}
