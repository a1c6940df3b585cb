/*
 * Epoxy model for one row of the focus section's information grid, showing up to two cells side by
 * side as label and value pairs. The first cell is required and must be set before binding, while
 * the second is optional.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.focus

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

abstract class InstrumentFocusInformationRowEpoxyModel :
    EpoxyModelWithHolder<InstrumentFocusInformationRowEpoxyModel.FocusInformationRowViewHolder>() {

    @EpoxyAttribute
    lateinit var cellOne: InstrumentModel.FocusUiModel.Cell

    @EpoxyAttribute
    var cellTwo: InstrumentModel.FocusUiModel.Cell? = null

    override fun bind(holder: FocusInformationRowViewHolder) {
        super.bind(holder)
        // Labels and values are resolved with the holder's resources at bind time rather than
        // being held as final text.
        holder.cellOneLabel.text = cellOne.label.resolve(holder.resources)
        holder.cellOneValue.text = cellOne.value.resolve(holder.resources)
        // The second pair of views shows the second cell when present and is cleared otherwise.
        cellTwo?.let {
            holder.cellTwoLabel.text = it.label.resolve(holder.resources)
            holder.cellTwoValue.text = it.value.resolve(holder.resources)
        } ?: run {
            // Views are recycled, so without this a row lacking a second cell would still show a
            // previous row's second cell.
            holder.cellTwoLabel.text = null
            holder.cellTwoValue.text = null
        }
    }

    inner class FocusInformationRowViewHolder : BaseEpoxyHolder() {
        val cellOneLabel by bind<TextView>(R.id.textFocusCellOneLabel)
        val cellOneValue by bind<TextView>(R.id.textFocusCellOneValue)
        val cellTwoLabel by bind<TextView>(R.id.textFocusCellTwoLabel)
        val cellTwoValue by bind<TextView>(R.id.textFocusCellTwoValue)
    }
}
