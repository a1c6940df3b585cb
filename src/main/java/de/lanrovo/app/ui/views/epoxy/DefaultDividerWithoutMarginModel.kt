/*
 * A list item that only shows its layout. Its holder is an inner class whose bindView does
 * nothing, and bind sets nothing.
 */
package de.lanrovo.app.ui.views.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DefaultDividerWithoutMarginModel :
    EpoxyModelWithHolder<DefaultDividerWithoutMarginModel.DefaultDividerViewHolder>() {

    override fun bind(holder: DefaultDividerViewHolder) = Unit

    inner class DefaultDividerViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) = Unit
    }
}
