/*
 * Epoxy model for the sticky column header of the payout list; binding only shows or hides the
 * yield column label and leaves the rest of the inflated layout unchanged.
 */
package de.lanrovo.app.ui.payouthistory.controller

import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

@EpoxyModelClass
abstract class PayoutHeaderEpoxyModel : EpoxyModelWithHolder<PayoutHeaderEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    var showYield: Boolean = false

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        // isVisible sets GONE rather than INVISIBLE, so a hidden label frees its space, the same
        // way item rows hide their yield column.
        holder.yieldLabel.isVisible = showYield
    }

    class ViewHolder : BaseEpoxyHolder() {
        val yieldLabel: TextView by bind(R.id.per_yield_per_unit_label)
    }
}
