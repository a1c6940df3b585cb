/*
 * Epoxy model for the header that opens one year's group of payouts, showing the year held as a
 * resolvable Text.
 */
package de.lanrovo.app.ui.payouthistory.controller

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

@EpoxyModelClass
abstract class PayoutYearHeaderEpoxyModel : EpoxyModelWithHolder<PayoutYearHeaderEpoxyModel.ViewHolder>() {
    @EpoxyAttribute
    lateinit var year: Text

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        // The text is resolved at bind time with the holder's resources; year is lateinit, so
        // binding before it is set throws.
        holder.yearLabel.text = year.resolve(holder.resources)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val yearLabel: TextView by bind(R.id.year_label)
    }
}
