/*
 * Epoxy row that shows a section's more/less toggle. bind picks the "less" title when all entries
 * are shown and "more" otherwise. A click reports the opposite of the current flag, along with the
 * section type, so the owner can change its state and rebuild the list. unbind removes the click
 * listener from the recycled view.
 */
package de.lanrovo.app.ui.home.search.searchfilter.listmodels

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

@EpoxyModelClass()
abstract class SearchFilterButtonModel :
    EpoxyModelWithHolder<SearchFilterButtonModel.SearchFilterButtonViewHolder>() {

    @EpoxyAttribute
    lateinit var sectionType: SearchModel.FilterSection.Type

    @EpoxyAttribute
    var showAllEntries: Boolean = false

    @EpoxyAttribute
    var setOnShowMoreButtonClickListener: OnShowMoreButtonClickListener? = null

    override fun bind(holder: SearchFilterButtonViewHolder) {
        holder.textFilterButton.apply {
            text = context.getString(
                if (showAllEntries) {
                    R.string.less_button_title
                } else R.string.more_button_title
            )
            setOnClickListener {
                // Sends the requested next state: with showAllEntries false, a click sends true.
                // If no listener is set, the click does nothing.
                setOnShowMoreButtonClickListener?.onShowMoreButtonClick(
                    !showAllEntries,
                    sectionType
                )
            }
        }
    }

    override fun unbind(holder: SearchFilterButtonViewHolder) {
        holder.textFilterButton.setOnClickListener(null)
    }

    inner class SearchFilterButtonViewHolder : EpoxyHolder() {
        lateinit var textFilterButton: TextView

        override fun bindView(itemView: View) {
            textFilterButton = itemView.findViewById(R.id.textFilterButton)
        }
    }

    interface OnShowMoreButtonClickListener {
        /**
         * allSectionsList is the show-all state being asked for, not the one currently displayed.
         */
        fun onShowMoreButtonClick(
            allSectionsList: Boolean,
            type: SearchModel.FilterSection.Type
        )
    }
}
