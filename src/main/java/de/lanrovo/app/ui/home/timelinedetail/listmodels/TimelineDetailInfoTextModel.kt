/*
 * Epoxy model for an info text block: an optional header above content text styled by a list of
 * attribute styles. bind shows the header only for a non-empty title. It hands the text, the style
 * list and the view's context to applyTextAttributeStyles and shows the result. unbind does
 * nothing, since bind overwrites the content and header visibility each time.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.applyTextAttributeStyles
import de.lanrovo.presentation.models.AttributeStyle

abstract class TimelineDetailInfoTextModel : EpoxyModelWithHolder<TimelineDetailInfoTextModel.TimelineDetailTextViewHolder>() {

    var title: String? = null
    var text: String = ""
    /**
     * The default is an empty list rather than null; it is passed as is to
     * applyTextAttributeStyles.
     */
    var attributeStyleList: List<AttributeStyle>? = listOf()

    override fun bind(holder: TimelineDetailTextViewHolder) {
        // A null title leaves the old header text in place. That is harmless because the line
        // below hides the header.
        title?.let {
            holder.textHeader.text = it
        }
        // isNullOrEmpty hides the header for both null and "", so an empty title is set but never
        // shown.
        holder.textHeader.isVisible = !title.isNullOrEmpty()
        holder.textContent.text = applyTextAttributeStyles(
            attributeStyleList, holder.textContent.context,
            text
        )
    }

    override fun unbind(holder: TimelineDetailTextViewHolder) {
        //do nothing
    }

    inner class TimelineDetailTextViewHolder : EpoxyHolder() {
        lateinit var textHeader: TextView
        lateinit var textContent: TextView
        override fun bindView(itemView: View) {
            textHeader = itemView.findViewById(R.id.textHeader)
            textContent = itemView.findViewById(R.id.textContent)
        }
    }
}
