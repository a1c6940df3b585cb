/*
 * Epoxy model for a divider row; its holder binds no views, so the row just shows its layout.
 */
package de.lanrovo.savingsplans.ui.listmodels

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DividerEpoxyModel : EpoxyModelWithHolder<DividerEpoxyModel.ViewHolder>() {
    inner class ViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {}
    }
}
