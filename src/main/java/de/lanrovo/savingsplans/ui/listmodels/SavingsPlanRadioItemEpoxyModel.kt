/*
 * Epoxy model for a selectable row with a title, a description and a radio button. bind fills the
 * views from the model's fields and reports a newly checked button through itemSelected.
 */
package de.lanrovo.savingsplans.ui.listmodels

import android.widget.RadioButton
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.savingsplans.R

abstract class SavingsPlanRadioItemEpoxyModel : EpoxyModelWithHolder<SavingsPlanRadioItemEpoxyModel.ViewHolder>() {
    lateinit var title: String

    lateinit var description: String

    var selected = false

    var itemSelected: (() -> Unit)? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Tapping anywhere on the row checks the radio button, which then fires the checked-change
        // listener below.
        holder.rootView.setOnClickListener { holder.radioButton.toggle() }
        holder.titleView.text = title
        holder.descriptionView.text = description
        holder.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                itemSelected?.invoke()
            }
        }
        // This runs after the listener is attached, so binding with selected true on an unchecked
        // button also calls itemSelected.
        holder.radioButton.isChecked = selected
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.rootView.setOnClickListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val titleView: TextView by bind(R.id.title)
        val descriptionView: TextView by bind(R.id.description)
        val radioButton: RadioButton by bind(R.id.radio_button)
    }
}
