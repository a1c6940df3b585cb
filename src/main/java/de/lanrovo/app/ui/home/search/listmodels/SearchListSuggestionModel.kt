/*
 * Draws one search suggestion row in an Epoxy list, with the suggestion text styled by the given
 * attribute styles. Tapping the row passes the row's tags and instrument type to the click
 * listener. Epoxy calls bindView on the holder to cache the views, then bind fills them and sets
 * the click handler. unbind removes that handler.
 */
package de.lanrovo.app.ui.home.search.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.applyTextAttributeStyles
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

@EpoxyModelClass
abstract class SearchListSuggestionModel : EpoxyModelWithHolder<SearchListSuggestionModel.SearchListSuggestionViewHolder>() {

    @EpoxyAttribute
    var suggestionClickListener: OnSearchSuggestionClickListener? = null

    @EpoxyAttribute
    var suggestion: String = ""

    @EpoxyAttribute
    var nameAttributes: List<AttributeStyle> = listOf()

    @EpoxyAttribute
    var tags: List<SearchModel.Tag> = listOf()

    @EpoxyAttribute
    var instrumentType: InstrumentType = InstrumentType.STOCK

    override fun bind(holder: SearchListSuggestionViewHolder) {
        // The lambda reads tags and instrumentType only when the row is tapped, and it does
        // nothing if no listener was set.
        holder.rootView.setOnClickListener {
            suggestionClickListener?.onSuggestionClick(tags, instrumentType)
        }
        // The styles in nameAttributes are applied to the suggestion string. The view's own
        // context is used, so resources resolve against the row's theme.
        holder.textSuggestion.text = applyTextAttributeStyles(nameAttributes, holder.textSuggestion.context, suggestion)
    }

    override fun unbind(holder: SearchListSuggestionViewHolder) {
        // Clearing the handler stops a recycled view from calling back into this model after it
        // shows a different row.
        holder.rootView.setOnClickListener(null)
    }

    /**
     * The callback gets only the tags and instrument type, not the suggestion text. The receiver
     * has to work from those alone.
     */
    interface OnSearchSuggestionClickListener {
        fun onSuggestionClick(tags: List<SearchModel.Tag>, instrumentType: InstrumentType)
    }

    inner class SearchListSuggestionViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var textSuggestion: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            // The layout must contain a view with the id textSuggestion. bind relies on these
            // lateinit fields, which are set here.
            textSuggestion = itemView.findViewById(R.id.textSuggestion)
        }
    }
}
