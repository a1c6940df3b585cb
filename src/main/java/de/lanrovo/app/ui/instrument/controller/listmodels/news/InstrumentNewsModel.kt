/*
 * Shows one news entry as a list row: one line holds the provider and the time since creation, the
 * next holds the headline, and tapping the row reports the headline and url to a listener. Epoxy
 * calls the holder's bindView on the item view first, which looks up the views. Then bind fills
 * them and sets the click handler. unbind clears the handler again.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.news

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.app.R
import de.lanrovo.coreandroid.extensions.timePassed

@EpoxyModelClass
abstract class InstrumentNewsModel : EpoxyModelWithHolder<InstrumentNewsModel.InstrumentNewsViewHolder>() {
    @EpoxyAttribute
    var provider: String? = null

    @EpoxyAttribute
    var headline: String = ""

    @EpoxyAttribute
    var url: String? = null

    @EpoxyAttribute
    var createdAt: Long? = null

    @EpoxyAttribute
    var onNewsEntryClickListener: OnNewsEntryClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun bind(holder: InstrumentNewsViewHolder) {
        // When createdAt is null the time part is empty, so the info line ends after the
        // separator, as in "X | ".
        val formattedCreatedAt = createdAt
            ?.let { timePassed(it, holder.rootView.context) }
            .orEmpty()
        holder.textNewsInfo.text = "$provider | $formattedCreatedAt"

        holder.textContent.text = headline

        holder.rootView.setOnClickListener {
            // A tap on an entry whose url is null does nothing, so the listener only ever gets a
            // non-null url.
            url?.let {
                onNewsEntryClickListener?.onNewsClick(headline, it)
            }
        }
    }

    override fun unbind(holder: InstrumentNewsViewHolder) {
        // Clearing the handler stops a recycled row view from still reporting this model's
        // headline and url.
        holder.rootView.setOnClickListener(null)
    }

    inner class InstrumentNewsViewHolder : EpoxyHolder() {
        lateinit var rootView: View
        lateinit var textNewsInfo: TextView
        lateinit var textContent: TextView

        override fun bindView(itemView: View) {
            rootView = itemView
            textNewsInfo = itemView.findViewById(R.id.textNewsInfo)
            textContent = itemView.findViewById(R.id.textContent)
        }
    }

    interface OnNewsEntryClickListener {
        fun onNewsClick(headline: String, url: String)
    }
}
