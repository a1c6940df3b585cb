/*
 * Epoxy model for a row of two buttons, each with its own title, action and style. All six button
 * properties are lateinit, so each must be set before bind; reading an unset one throws
 * UninitializedPropertyAccessException. bind runs the same private TextView helper on each button,
 * which sets text, colour and a click handler. Both buttons report taps through one listener of
 * the single-button model's interface type, and unbind removes both handlers.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setTextColorCompat
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.domain.model.profile.ActionButton.ActionButtonStyle

abstract class TimelineDetailActionButtonsModel : EpoxyModelWithHolder<TimelineDetailActionButtonsModel.ViewHolder>() {

    var clickListener: TimelineDetailActionButtonModel.TimelineDetailActionButtonClickListener? = null

    /**
     * Both button groups are required; if either has no title, action or style set, bind fails.
     */
    lateinit var firstTitle: String
    lateinit var firstAction: AttributeAction
    lateinit var firstStyle: ActionButtonStyle

    lateinit var secondTitle: String
    lateinit var secondAction: AttributeAction
    lateinit var secondStyle: ActionButtonStyle

    override fun bind(holder: ViewHolder) {
        holder.firstButton.bind(firstTitle, firstAction, firstStyle)
        holder.secondButton.bind(secondTitle, secondAction, secondStyle)
    }

    private fun TextView.bind(
        title: String,
        action: AttributeAction,
        style: ActionButtonStyle
    ) {

        // Because this when is used as a value and has no else branch, it must cover every
        // ActionButtonStyle case, and the compiler rejects it otherwise. Unlike the single-button
        // model, no value falls through to a default colour.
        @ColorRes val colorResId: Int = when (style) {
            ActionButtonStyle.Destructive -> R.color.red
            ActionButtonStyle.Default -> R.color.blue
        }

        text = title
        setTextColorCompat(colorResId)
        // clickListener is read on each tap, so a listener assigned after bind is still used, and
        // a null one makes the tap do nothing.
        setOnClickListener { clickListener?.onActionButtonClick(action) }
    }

    override fun unbind(holder: ViewHolder) {
        holder.firstButton.setOnClickListener(null)
        holder.secondButton.setOnClickListener(null)
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        val firstButton: TextView by bind(R.id.firstButton)
        val secondButton: TextView by bind(R.id.secondButton)
    }
}
