/*
 * Renders a flat list of three-column stock detail rows followed by one large spacing model.
 * Assigning stockHistoryDetailsRows stores the rows and requests a rebuild, which runs
 * buildModels. Row ids come from each row's position in the list.
 */
package de.lanrovo.app.ui.stockhistory.controller

import de.lanrovo.app.R
import de.lanrovo.app.ui.stockhistory.controller.models.StockHistoryRowEpoxyModel_
import de.lanrovo.app.ui.views.epoxy.SpaceEpoxyViewModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockDetailListRow

class StockHistoryDetailsController : TREpoxyController() {

    var stockHistoryDetailsRows: List<StockDetailListRow> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    private fun renderStockHistoryDetails(stockHistoryDetailsRows: List<StockDetailListRow>) {
        stockHistoryDetailsRows.forEachIndexed { index, stockDetailListRow ->
            StockHistoryRowEpoxyModel_()
                .id("dataRow$index")
                .firstColumnText(stockDetailListRow.column1)
                .secondColumnText(stockDetailListRow.column2)
                .thirdColumnText(stockDetailListRow.column3)
                .addTo(this)
        }

        // The spacing is added even when there are no rows, so an empty list builds just this one
        // model.
        SpaceEpoxyViewModel_()
            .id("stockHistorySpacing")
            .spacing(R.dimen.spacing_L)
            .addTo(this)
    }

    override fun buildModels() {
        renderStockHistoryDetails(stockHistoryDetailsRows)
    }
}
