/*
 * Epoxy model for a document row showing a header and a description. It makes the whole row
 * tappable only when an action is present. bind writes both texts and, if there is an action,
 * attaches a handler that passes it to the document click listener. unbind clears that handler and
 * resets both texts through orPlaceholder, so a recycled row never keeps the previous document's
 * text or click.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.common.feature.models.timeline.AttributeAction

abstract class TimelineDetailDocumentsModel : EpoxyModelWithHolder<TimelineDetailDocumentsModel.TimelineDetailTextViewHolder>() {

    interface TimelineDetailDocumentClickListener {
        fun onTimelineDetailDocumentClick(documentAction: AttributeAction)
    }

    var title: String? = null
    var description: String? = null
    var action: AttributeAction? = null
    var onTimelineDetailDocumentClick: TimelineDetailDocumentClickListener? = null

    override fun bind(holder: TimelineDetailTextViewHolder) {
        holder.textHeader.text = title
        holder.textDescription.text = description

        // With a null action no handler is attached here; the row is left without one only because
        // unbind has already cleared the handler from its last use.
        action?.let { documentAction ->
            holder.rootView.setOnClickListener {
                // The listener is looked up on each tap, so it may be null and the tap then does
                // nothing.
                onTimelineDetailDocumentClick?.onTimelineDetailDocumentClick(documentAction)
            }
        }
    }

    override fun unbind(holder: TimelineDetailTextViewHolder) {
        holder.rootView.setOnClickListener(null)
        // orPlaceholder on null supplies the reset text, and bind later replaces it.
        holder.textHeader.text = null.orPlaceholder()
        holder.textDescription.text = null.orPlaceholder()
    }

    inner class TimelineDetailTextViewHolder : EpoxyHolder() {
        lateinit var textHeader: TextView
        lateinit var textDescription: TextView
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            // The whole item view is stored so that a tap anywhere on the row triggers the
            // document action.
            rootView = itemView
            textHeader = itemView.findViewById(R.id.textHeader)
            textDescription = itemView.findViewById(R.id.textDescription)
        }
    }
}
