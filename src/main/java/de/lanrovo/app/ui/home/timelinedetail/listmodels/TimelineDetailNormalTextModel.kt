/*
 * Epoxy model for a plain text block with an optional header and styled content. Its shape and
 * bind logic match the info text model. The header is shown only for a non-empty title, and the
 * content comes from applyTextAttributeStyles with the view's context. unbind leaves the views as
 * they are, because each bind rewrites the content and the header visibility.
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

abstract class TimelineDetailNormalTextModel : EpoxyModelWithHolder<TimelineDetailNormalTextModel.TimelineDetailTextViewHolder>() {

    var title: String? = null
    var text: String = ""
    /**
     * Unlike the info text model, this defaults to null, which is passed straight through to
     * applyTextAttributeStyles.
     */
    var attributeStyleList: List<AttributeStyle>? = null

    override fun bind(holder: TimelineDetailTextViewHolder) {
        // The header text is replaced only for a non-null title; otherwise stale text stays but is
        // hidden below.
        title?.let {
            holder.textHeader.text = it
        }
        // Null and empty titles both hide the header, so a title of "" is never visible.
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
