/*
 * A list item that only shows its layout. bind and the nested holder do nothing, so no data
 * reaches the view.
 */
package de.lanrovo.app.ui.views.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DefaultDividerModel : EpoxyModelWithHolder<DefaultDividerModel.DefaultDividerViewHolder>() {

    override fun bind(holder: DefaultDividerViewHolder) = Unit

    class DefaultDividerViewHolder() : EpoxyHolder() {

        override fun bindView(itemView: View) = Unit
    }
}
