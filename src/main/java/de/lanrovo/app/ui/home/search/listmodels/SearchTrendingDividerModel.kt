/*
 * Adds a divider row with no data to the search list. bind and bindView do nothing, so the row
 * shows its layout unchanged and holds no view references.
 */
package de.lanrovo.app.ui.home.search.listmodels

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SearchTrendingDividerModel : EpoxyModelWithHolder<SearchTrendingDividerModel.SearchFilterDividerViewHolder>() {

    override fun bind(holder: SearchFilterDividerViewHolder) {
    }

    inner class SearchFilterDividerViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
        }
    }
}
