/*
 * Epoxy model for one payout row that fills the date, per-share and yield labels from a payout
 * entry; the controller sets both attributes on every row it adds.
 */
package de.lanrovo.app.ui.payouthistory.controller

import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

@EpoxyModelClass
abstract class PayoutItemEpoxyModel : EpoxyModelWithHolder<PayoutItemEpoxyModel.ViewHolder>() {

    @EpoxyAttribute
    var showYield: Boolean = false

    @EpoxyAttribute
    lateinit var uiModel: InstrumentModel.PayoutEntryUiModel

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.dateLabel.text = uiModel.date

        holder.perShareLabel.text = uiModel.perShareText

        // The yield text is written even when the label is hidden, so only showYield decides
        // whether it appears.
        holder.yieldLabel.text = uiModel.perYieldText
        holder.yieldLabel.isVisible = showYield
    }

    class ViewHolder : BaseEpoxyHolder() {
        val dateLabel: TextView by bind(de.lanrovo.core.android.R.id.payout_date_label)
        val perShareLabel: TextView by bind(R.id.per_share_per_unit_label)
        val yieldLabel: TextView by bind(R.id.yield_label)
    }
}
