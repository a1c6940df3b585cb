/*
 * Renders a tappable card whose text comes from a Text value resolved against the view's
 * resources. bind attaches the click listener and sets the text. unbind removes the listener so a
 * recycled view does not keep calling into this model.
 */
package de.lanrovo.app.ui.home.orders.controller.entries

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

abstract class AddSavingsPlanCardEpoxyModel :
    EpoxyModelWithHolder<AddSavingsPlanCardEpoxyModel.ViewHolder>() {

    /**
     * Must be set before bind runs, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var description: Text

    @EpoxyAttribute
    lateinit var onClickListener: View.OnClickListener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.cardView.setOnClickListener(onClickListener)
        holder.description.text = description.resolve(holder.description.resources)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.cardView.setOnClickListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val cardView by bind<CardView>(R.id.cardView)
        val description by bind<TextView>(R.id.description)
    }
}
