/*
 * Renders a row of up to three Material buttons (sell, buy and create savings plan) as an Epoxy
 * list item. Each button is shown or hidden by its own flag, and all three are tinted with one
 * colour chosen from the trend flag. Epoxy fills the annotated attributes, then bind pushes them
 * onto the holder's views. When the row is recycled, unbind clears the click listeners so it keeps
 * no handlers from its previous model.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.ui.colorStateListCompat

abstract class InstrumentButtonBarModel : EpoxyModelWithHolder<InstrumentButtonBarModel.InstrumentButtonBarViewHolder>() {

    @EpoxyAttribute
    var upwardsTrend: Boolean = true

    @EpoxyAttribute
    var showBuyButton: Boolean = true

    @EpoxyAttribute
    var showSellButton: Boolean = true

    @EpoxyAttribute
    var showCreateSavingsPlanButton: Boolean = false

    @EpoxyAttribute
    var onSellButtonClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var onBuyButtonClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var onCreateSavingsPlanButtonClickListener: View.OnClickListener? = null

    override fun bind(holder: InstrumentButtonBarViewHolder) {
        with(holder) {
            // The tint is resolved once and shared by all three buttons, so they always match:
            // upwardsTrend true gives the green state list and false gives the red one.
            val stateColor = stateForTrend(context)
            with(buttonSell) {
                // Hidden buttons use GONE rather than INVISIBLE, so they take no space in the row.
                visibility = if (showSellButton) View.VISIBLE else View.GONE
                backgroundTintList = stateColor
                // A null listener leaves the button without a click handler.
                setOnClickListener(onSellButtonClickListener)
            }
            with(buttonBuy) {
                visibility = if (showBuyButton) View.VISIBLE else View.GONE
                backgroundTintList = stateColor
                setOnClickListener(onBuyButtonClickListener)
            }
            with(buttonCreateSavingsPlan) {
                visibility = if (showCreateSavingsPlanButton) View.VISIBLE else View.GONE
                backgroundTintList = stateColor
                setOnClickListener(onCreateSavingsPlanButtonClickListener)
            }
        }

    }

    override fun unbind(holder: InstrumentButtonBarViewHolder) {
        super.unbind(holder)
        with(holder) {
            buttonSell.setOnClickListener(null)
            buttonBuy.setOnClickListener(null)
            buttonCreateSavingsPlan.setOnClickListener(null)
        }
    }

    /**
     * The nullable result is passed straight into backgroundTintList by bind.
     */
    private fun stateForTrend(context: Context): ColorStateList? {
        return if (upwardsTrend) context.colorStateListCompat(R.color.background_state_green) else context.colorStateListCompat(R.color.background_state_red)
    }

    class InstrumentButtonBarViewHolder : BaseEpoxyHolder() {

        val buttonSell: MaterialButton by bind(R.id.button_sell)
        val buttonBuy: MaterialButton by bind(R.id.button_buy)
        val buttonCreateSavingsPlan: MaterialButton by bind(R.id.button_create_savings_plan)
    }

}
