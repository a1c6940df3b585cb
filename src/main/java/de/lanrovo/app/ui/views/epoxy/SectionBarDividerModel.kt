/*
 * A list item that only shows its layout as a section divider. bind and the holder set nothing on
 * the view.
 */
package de.lanrovo.app.ui.views.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SectionBarDividerModel : EpoxyModelWithHolder<SectionBarDividerModel.GreyBarDividerViewHolder>() {

    override fun bind(holder: GreyBarDividerViewHolder) = Unit

    class GreyBarDividerViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) = Unit
    }
}
