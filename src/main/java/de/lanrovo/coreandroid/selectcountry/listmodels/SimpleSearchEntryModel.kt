/*
 * Shows one search result as a clickable row. The holder looks up the icon and text views once.
 * bind fills those views from entry and attaches a click handler that reports entry to the
 * listener. unbind removes that handler again. entry must be set before bind runs.
 */
package de.lanrovo.coreandroid.selectcountry.listmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.extensions.loadFromUrl
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel

abstract class SimpleSearchEntryModel :
    EpoxyModelWithHolder<SimpleSearchEntryModel.SimpleSearchViewHolder>() {

    /**
     * Entry contains the [SimpleSearchModel.SearchResult]
     */
    lateinit var entry: SimpleSearchModel.SearchResult

    /**
     * Entry click listener, that is forwarded from controller
     */
    var entryClickListener: SimpleSearchViewModelContract.OnEntryClickListener? = null

    override fun bind(holder: SimpleSearchViewHolder) {
        holder.icon.run {
            loadFromUrl(entry.iconUrl)
        }

        holder.mainTextView.run {
            text = entry.entryText
        }

        holder.rootView.run {
            setOnClickListener {
                // The listener is read when the click happens, so a null listener makes the click
                // do nothing.
                entryClickListener?.onEntryClick(entry)
            }
        }
    }

    override fun unbind(holder: SimpleSearchViewHolder) {
        // Clearing the handler keeps a recycled view from reporting this model's entry.
        holder.rootView.setOnClickListener(null)

        super.unbind(holder)
    }

    inner class SimpleSearchViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var icon: ImageView
        lateinit var mainTextView: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            icon = itemView.findViewById(R.id.iconSimpleSearchEntry)
            mainTextView = itemView.findViewById(R.id.textSimpleSearchEntry)
        }
    }
}
