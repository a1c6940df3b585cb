/*
 * Shows an instrument disclaimer in a single TextView, choosing the formatting by the disclaimer's
 * subtype. A plain text disclaimer is resolved to its string. A link disclaimer is built from a
 * format resource filled with the exchange name and a clickable argument, and tapping that
 * argument hands the resolved URL to onSapLinkClickListener.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

abstract class InstrumentInfoTextModel : EpoxyModelWithHolder<InstrumentInfoTextModel.InstrumentInfoTextViewHolder>() {

    @EpoxyAttribute
    lateinit var uiModel: InstrumentModel.DisclaimerUiModel

    /**
     * Defaults to a no-op, so a link tap does nothing unless a handler is set.
     */
    @EpoxyAttribute
    var onSapLinkClickListener: (String) -> Unit = {}

    override fun bind(holder: InstrumentInfoTextViewHolder) {
        // The explicit casts are needed because uiModel is a mutable property, which Kotlin will
        // not smart-cast after an is check. A subtype matching neither branch leaves the text view
        // as it was.
        if (uiModel is InstrumentModel.DisclaimerUiModel.TextDisclaimer) {
            holder.textField.text = formatText(uiModel as InstrumentModel.DisclaimerUiModel.TextDisclaimer, holder.context)
        } else if (uiModel is InstrumentModel.DisclaimerUiModel.LinkDisclaimer) {
            holder.textField.text = formatText(uiModel as InstrumentModel.DisclaimerUiModel.LinkDisclaimer, holder.context)
            // LinkMovementMethod lets the TextView deliver taps to clickable spans. Without it the
            // link text would render but not respond.
            holder.textField.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun formatText(disclaimer: InstrumentModel.DisclaimerUiModel.TextDisclaimer, context: Context): CharSequence = disclaimer.disclaimer.resolve(context.resources)

    private fun formatText(disclaimer: InstrumentModel.DisclaimerUiModel.LinkDisclaimer, context: Context): CharSequence {
        // The URL is resolved before the span is built, so the click lambda captures a plain
        // string instead of resolving it on every tap.
        val sapUrl = disclaimer.sapUrl.resolve(context.resources)
        val clickableText = disclaimer.sapArgument.resolve(context.resources).withClick {
            onSapLinkClickListener(sapUrl)
        }
        return context.getSpannable(disclaimer.disclaimerResId, disclaimer.exchangeName.resolve(context.resources), clickableText)
    }

    inner class InstrumentInfoTextViewHolder : BaseEpoxyHolder() {
        val textField: TextView by bind(R.id.disclaimer)
    }
}
