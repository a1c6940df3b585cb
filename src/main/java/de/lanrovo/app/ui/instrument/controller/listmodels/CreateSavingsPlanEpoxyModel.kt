/*
 * Shows a tappable savings-plan card whose description embeds the instrument name. bind attaches
 * onClickListener to the card and unbind detaches it, so both lateinit fields must be set before
 * bind.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder

abstract class CreateSavingsPlanEpoxyModel : EpoxyModelWithHolder<CreateSavingsPlanEpoxyModel.ViewHolder>() {

    lateinit var onClickListener: View.OnClickListener
    lateinit var instrumentName: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.cardView.setOnClickListener(onClickListener)
        // Non-breaking spaces keep the instrument name from being wrapped
        val description = holder.resources.getString(
            R.string.savings_plan_card_instrument_description,
            instrumentName.replace(' ', '\u00A0'),
        )
        holder.description.text = description
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        // Removing the listener keeps a recycled card from calling this model's listener after
        // unbind.
        holder.cardView.setOnClickListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {

        val cardView: CardView by bind(R.id.cardView)
        val description: TextView by bind(R.id.description)
    }
}
