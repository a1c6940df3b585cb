/*
 * An Epoxy header row for a search section. bind resolves the title against the view's resources,
 * shows or hides the show-more button according to the ShowMoreUiModel variant, and toggles the
 * new tag. The controller must set sectionTitle and showMoreButton before bind, because both are
 * lateinit. unbind hides the action button and drops its listener, so a recycled view does not
 * carry a previous row's click handler.
 */
package de.lanrovo.app.ui.home.search.listmodels

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.ui.components.InformativeTagView

internal abstract class SearchListHeaderModel :
    EpoxyModelWithHolder<SearchListHeaderModel.SearchListHeaderViewHolder>() {

    lateinit var sectionTitle: Text
    var onShowMoreButtonClickListener: (() -> Unit)? = null
    lateinit var showMoreButton: ShowMoreUiModel
    var showNewTag: Boolean = false

    override fun bind(holder: SearchListHeaderViewHolder) {
        holder.textSectionHeaderTitle.text =
            sectionTitle.resolve(holder.textSectionHeaderTitle.resources)
        with(holder.textSectionHeaderAction) {
            showMoreButton.apply {
                // Both variants are handled explicitly. The hidden case also clears the listener,
                // because a recycled button could still hold one from an earlier bind.
                when (this) {
                    is ShowMoreUiModel.ShowMore -> {
                        visibility = View.VISIBLE
                        text = title.resolve(resources)
                        // The field is invoked when the click happens, so a null callback turns
                        // the click into a no-op.
                        setOnClickListener { onShowMoreButtonClickListener?.invoke() }
                    }

                    is ShowMoreUiModel.NothingToShowMore -> {
                        visibility = View.GONE
                        setOnClickListener(null)
                    }
                }
            }
        }
        holder.newTag.visibility = if (showNewTag) View.VISIBLE else View.GONE
    }

    override fun unbind(holder: SearchListHeaderViewHolder) {
        with(holder.textSectionHeaderAction) {
            visibility = View.GONE
            setOnClickListener(null)
        }
    }

    inner class SearchListHeaderViewHolder : EpoxyHolder() {
        lateinit var textSectionHeaderTitle: TextView
        lateinit var textSectionHeaderAction: Button
        lateinit var newTag: InformativeTagView
        override fun bindView(itemView: View) {
            textSectionHeaderTitle = itemView.findViewById(R.id.textSectionHeaderTitle)
            textSectionHeaderAction = itemView.findViewById(R.id.textSectionHeaderAction)
            newTag = itemView.findViewById(R.id.newTag)
        }
    }
}
