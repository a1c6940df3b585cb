/*
 * An Epoxy row for one search result. bind writes the name and tags into text views and makes the
 * whole row clickable, reporting instrumentId and type to the listener. unbind removes that click
 * listener. type is lateinit and must be assigned before bind.
 */
package de.lanrovo.app.ui.home.search.listmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.domain.model.search.InstrumentSearchResultType

abstract class SearchListResultEpoxyModel :
    EpoxyModelWithHolder<SearchListResultEpoxyModel.SearchListResultViewHolder>() {

    var onResultClickListener: OnSearchResultClickListener? = null

    lateinit var type: InstrumentSearchResultType
    var stockName: String = ""
    var tags: String = ""
    var instrumentId: String = ""

    override fun bind(holder: SearchListResultViewHolder) {
        // The lambda reads instrumentId and type from this model when the click happens, so the
        // listener receives the values of the model currently bound to the view.
        holder.rootView.setOnClickListener {
            onResultClickListener?.onResultClickListener(
                instrumentId, type
            )
        }

        holder.textResultName.text = stockName
        holder.textResultHashtags.text = tags
    }

    override fun unbind(holder: SearchListResultViewHolder) {
        holder.rootView.setOnClickListener(null)
    }

    inner class SearchListResultViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var textResultName: TextView
        lateinit var textResultHashtags: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            textResultName = itemView.findViewById(R.id.textResultName)
            textResultHashtags = itemView.findViewById(R.id.textResultHashtags)
        }
    }

    fun interface OnSearchResultClickListener {
        fun onResultClickListener(instrumentId: String, resultType: InstrumentSearchResultType)
    }
}
