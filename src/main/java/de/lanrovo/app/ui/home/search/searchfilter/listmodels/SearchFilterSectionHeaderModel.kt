/*
 * Epoxy row that shows a section title. The title is a Text that is resolved against the holder's
 * resources at bind time. The TextView is looked up through BaseEpoxyHolder's bind delegate.
 */
package de.lanrovo.app.ui.home.search.searchfilter.listmodels

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

@EpoxyModelClass()
abstract class SearchFilterSectionHeaderModel :
    EpoxyModelWithHolder<SearchFilterSectionHeaderModel.SearchFilterSectionHeaderViewHolder>() {

    @EpoxyAttribute
    lateinit var sectionHeaderTitle: Text

    override fun bind(holder: SearchFilterSectionHeaderViewHolder) {
        holder.textFilterSectionHeaderTitle.apply {
            text = sectionHeaderTitle.resolve(holder.resources)
        }
    }

    inner class SearchFilterSectionHeaderViewHolder : BaseEpoxyHolder() {

        val textFilterSectionHeaderTitle: TextView by bind(R.id.textFilterSectionHeaderTitle)
    }
}
