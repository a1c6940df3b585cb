/*
 * Epoxy row model for one document-center entry. The controller fills its fields, and bind copies
 * the headline and text into the holder's LabeledTextView and attaches a click handler. unbind
 * clears the click handler and background so that a recycled view carries nothing over.
 */
package de.lanrovo.app.ui.settings.documentcenter.listmodels

import android.view.View

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.ui.views.textview.LabeledTextView

abstract class DocumentCenterEntryModel :
    EpoxyModelWithHolder<DocumentCenterEntryModel.DocumentCenterEntryViewHolder>() {

    var headline: String? = null

    var contentText: String? = null

    var contentType: String? = null

    var url: String? = null

    var onDocumentCenterEntryClickListener: DocumentCenterEntryClickListener? = null

    override fun bind(holder: DocumentCenterEntryViewHolder) {
        holder.rootView.setOnClickListener {
            // A null contentType or url reaches the listener as an empty string, and a click does
            // nothing when no listener is set.
            onDocumentCenterEntryClickListener?.onDocumentCenterEntryClick(contentType ?: "", url ?: "")
        }
        holder.textDocumentCenterEntry.headlineText = headline ?: ""
        holder.textDocumentCenterEntry.contentText = contentText ?: ""
    }

    override fun unbind(holder: DocumentCenterEntryViewHolder) {
        holder.rootView.background = null
        holder.rootView.setOnClickListener(null)
    }

    interface DocumentCenterEntryClickListener {
        fun onDocumentCenterEntryClick(contentType: String, url: String)
    }

    inner class DocumentCenterEntryViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var textDocumentCenterEntry: LabeledTextView

        /**
         * Runs once per created row view and caches the lookup, so bind needs no findViewById
         * call.
         */
        override fun bindView(itemView: View) {
            rootView = itemView
            textDocumentCenterEntry =
                itemView.findViewById(R.id.textDocumentCenterEntry)
        }
    }
}
