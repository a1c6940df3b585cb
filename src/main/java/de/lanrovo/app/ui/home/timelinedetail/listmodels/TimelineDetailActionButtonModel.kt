/*
 * Epoxy model for a single tappable text button in the timeline detail list. The holder looks up
 * the button view once, and bind then copies title, colour and a click handler onto it. Every
 * property is nullable and may stay unset: a missing style gives the red colour, and a missing
 * action or listener makes the tap do nothing. Clicks go out through the nested listener
 * interface, which the two-button model in this package also uses.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setTextColorCompat
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.domain.model.profile.ActionButton.ActionButtonStyle

abstract class TimelineDetailActionButtonModel :
    EpoxyModelWithHolder<TimelineDetailActionButtonModel.TimelineDetailTextViewHolder>() {

    interface TimelineDetailActionButtonClickListener {
        fun onActionButtonClick(action: AttributeAction)
    }

    var title: String? = null
    var action: AttributeAction? = null
    var style: ActionButtonStyle? = null
    var clickListener: TimelineDetailActionButtonClickListener? = null

    override fun bind(holder: TimelineDetailTextViewHolder) {
        holder.textButton.text = title
        // The colour comes from the style at bind time, so changing style only shows after the
        // model is bound again.
        holder.textButton.setTextColorCompat(style.colorResFrom())
        holder.textButton.setOnClickListener {
            // Action and listener are read when the tap happens, not at bind; if either is null
            // the click is ignored.
            action?.let { action -> clickListener?.onActionButtonClick(action) }
        }
    }

    /**
     * Only Default maps to blue; every other style, and a null style, falls to the else branch and
     * maps to red.
     */
    private fun ActionButtonStyle?.colorResFrom() =
        when(this) {
            ActionButtonStyle.Default -> R.color.blue
            else -> R.color.red
        }

    /**
     * Removing the handler stops a recycled view from calling back with this model's action.
     */
    override fun unbind(holder: TimelineDetailTextViewHolder) {
        holder.textButton.setOnClickListener(null)
    }

    inner class TimelineDetailTextViewHolder : EpoxyHolder() {
        lateinit var textButton: TextView
        override fun bindView(itemView: View) {
            textButton = itemView.findViewById(R.id.textButton)
        }
    }
}
