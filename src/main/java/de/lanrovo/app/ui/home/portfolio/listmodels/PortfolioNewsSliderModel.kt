/*
 * A horizontal snapping slider row that gets an indicator decoration while it is bound. bind adds
 * a new IndicatorItemDecoration each time. unbind removes the decoration at index 0. The two calls
 * pair up only while that is the only decoration the view holds.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.ui.views.recyclerview.IndicatorItemDecoration
import de.lanrovo.app.ui.views.recyclerview.TRSnappingRecyclerView

abstract class PortfolioNewsSliderModel :
    EpoxyModelWithHolder<PortfolioNewsSliderModel.NewsSliderEntryViewHolder>() {

    override fun bind(holder: NewsSliderEntryViewHolder) {
        holder.recyclerView.apply {
            addItemDecoration(IndicatorItemDecoration(context))
        }
    }

    override fun unbind(holder: NewsSliderEntryViewHolder) {
        holder.recyclerView.apply {
            // The guard avoids removeItemDecorationAt throwing when no decoration is attached.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
        }
    }

    inner class NewsSliderEntryViewHolder : EpoxyHolder() {
        lateinit var recyclerView: TRSnappingRecyclerView

        override fun bindView(itemView: View) {
            // The row's root view is the slider itself. The cast throws if the layout root is any
            // other type.
            recyclerView = itemView as TRSnappingRecyclerView
        }
    }
}
