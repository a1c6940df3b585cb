/*
 * Epoxy model for one three-column stock history data row; controllers create it through the
 * generated StockHistoryRowEpoxyModel_ class. The three Text attributes are set by the controller,
 * and bind resolves each one to a string with the holder's resources and writes it into the
 * matching column view.
 */
package de.lanrovo.app.ui.stockhistory.controller.models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseEpoxyHolder
import de.lanrovo.coreandroid.ui.Text

@EpoxyModelClass(layout = R.layout.epoxy_stock_history_row_item)
abstract class StockHistoryRowEpoxyModel : EpoxyModelWithHolder<StockHistoryRowEpoxyModel.ViewHolder>() {

    /**
     * The lateinit attributes must all be set before binding; reading an unset one throws. As
     * Epoxy attributes, they take part in the model diffing.
     */
    @EpoxyAttribute
    lateinit var firstColumnText: Text

    @EpoxyAttribute
    lateinit var secondColumnText: Text

    @EpoxyAttribute
    lateinit var thirdColumnText: Text

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.column1.text = firstColumnText.resolve(holder.resources)
        holder.column2.text = secondColumnText.resolve(holder.resources)
        holder.column3.text = thirdColumnText.resolve(holder.resources)
    }

    /**
     * Gives access to the three column TextViews by their ids in the row layout.
     */
    class ViewHolder : BaseEpoxyHolder() {
        val column1: TextView by bind(R.id.column1)
        val column2: TextView by bind(R.id.column2)
        val column3: TextView by bind(R.id.column3)
    }
}
