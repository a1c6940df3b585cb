/*
 * Shows a paragraph that starts collapsed to three lines with a "more" button and can expand to
 * its full length. A tap on the row does not change showFullText itself. It reports the opposite
 * state to onMoreClickListener, which must rebuild the model with the new value for the paragraph
 * to expand or collapse.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.focus

import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

@EpoxyModelClass
abstract class InstrumentFocusParagraphEpoxyModel :
    EpoxyModelWithHolder<InstrumentFocusParagraphEpoxyModel.FocusParagraphViewHolder>() {

    /**
     * showFull is the state being asked for: true to expand the paragraph, false to collapse it.
     */
    interface OnMoreClickListener {
        fun onMoreClicked(showFull: Boolean)
    }

    @EpoxyAttribute
    var onMoreClickListener: OnMoreClickListener? = null

    @EpoxyAttribute
    var showFullText: Boolean = false

    @EpoxyAttribute
    lateinit var paragraphText: String

    override fun bind(holder: FocusParagraphViewHolder) {
        // The whole row takes the tap, not just the button. With showFullText false, a tap sends
        // true.
        holder.rootView.setOnClickListener { onMoreClickListener?.onMoreClicked(!showFullText) }

        holder.buttonParagraphMore.isVisible = !showFullText
        holder.textParagraphContent.text = paragraphText
        // Int.MAX_VALUE removes the line limit for the expanded paragraph.
        holder.textParagraphContent.maxLines = if (showFullText) Int.MAX_VALUE else 3
    }

    override fun unbind(holder: FocusParagraphViewHolder) {
        // The listener is removed so a recycled row does not call back into this model.
        holder.rootView.setOnClickListener(null)
    }

    inner class FocusParagraphViewHolder : BaseEpoxyHolder() {
        val textParagraphContent: TextView by bind(R.id.textParagraphContent)
        val buttonParagraphMore: TextView by bind(R.id.buttonParagraphMore)
    }
}
