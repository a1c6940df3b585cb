/*
 * An Epoxy model for the empty search state that puts no data into its view: bind and unbind are
 * empty, so the row shows its layout as inflated.
 */
package de.lanrovo.app.ui.home.search.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R

internal abstract class SearchListEmptyModel :
    EpoxyModelWithHolder<SearchListEmptyModel.SearchListEmptyViewHolder>() {

    override fun bind(holder: SearchListEmptyViewHolder) {
    }

    override fun unbind(holder: SearchListEmptyViewHolder) {
    }

    inner class SearchListEmptyViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            val textDescription: TextView = itemView.findViewById(R.id.textDescription)
        }
    }
}
