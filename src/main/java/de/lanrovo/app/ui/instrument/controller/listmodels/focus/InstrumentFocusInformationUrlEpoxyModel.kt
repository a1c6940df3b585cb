/*
 * Shows a focus-section text in one TextView, built from a format string whose arguments are
 * either plain text or tappable links. Epoxy sets urlText and onUrlClickListener before bind. bind
 * resolves each argument against the holder's resources and attaches the click callback to link
 * arguments. It then builds one spannable from urlFormat and makes the view visible, and unbind
 * hides it again.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.focus

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.FocusUiModel

@EpoxyModelClass
abstract class InstrumentFocusInformationUrlEpoxyModel :
    EpoxyModelWithHolder<InstrumentFocusInformationUrlEpoxyModel.FocusInformationUrlViewHolder>() {

    @EpoxyAttribute
    lateinit var urlText: FocusUiModel.UrlText

    @EpoxyAttribute
    var onUrlClickListener: (FocusUiModel.UrlText.FormatArg.LinkArg) -> Unit =
        {}

    override fun bind(holder: FocusInformationUrlViewHolder) {
        super.bind(holder)

        // Arguments keep their order from urlFormatArgs, so each one fills the matching
        // placeholder of urlFormat. Inside withClick, it is still the LinkArg from the when, so a
        // tap passes that exact argument to onUrlClickListener.
        val urlFormatArgs: Array<CharSequence> = urlText.urlFormatArgs.map<FocusUiModel.UrlText.FormatArg, CharSequence> {
            when (it) {
                is FocusUiModel.UrlText.FormatArg.TextArg ->
                    it.text.resolve(holder.resources)

                is FocusUiModel.UrlText.FormatArg.LinkArg ->
                    it.text.resolve(holder.resources).withClick { onUrlClickListener(it) }
            }
        }.toTypedArray()

        // The spread operator passes the array as separate vararg values, not as a single
        // argument.
        val spannable = holder.context.getSpannable(
            urlText.urlFormat, *urlFormatArgs
        )

        // LinkMovementMethod lets the TextView pass taps on the click spans to their handlers, so
        // link arguments react to taps.
        holder.urlTextView.movementMethod = LinkMovementMethod.getInstance()
        holder.urlTextView.text = spannable
        holder.urlTextView.visibility = View.VISIBLE
    }

    /**
     * The view starts out hidden after unbind; bind must run again to make it visible.
     */
    override fun unbind(holder: FocusInformationUrlViewHolder) {
        holder.urlTextView.visibility = View.GONE
    }

    inner class FocusInformationUrlViewHolder : BaseEpoxyHolder() {
        val urlTextView: TextView by bind(R.id.textInformationUrl)
    }
}
