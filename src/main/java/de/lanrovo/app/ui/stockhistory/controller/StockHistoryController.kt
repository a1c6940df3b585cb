/*
 * Builds the Epoxy list for the stock history screen with one block per section, in order: a
 * header title, a three-column title row, the section's truncated data rows, then a show-more
 * button or spacing, a divider between sections, and trailing spacing. Assigning
 * stockHistoryUiModelList stores the list and requests a rebuild, which runs buildModels and walks
 * the sections by index. Each model id includes the section index, and data rows also include the
 * row index.
 */
package de.lanrovo.app.ui.stockhistory.controller

import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.controller.listmodels.HeaderTitleEpoxyModel_
import de.lanrovo.app.ui.instrument.controller.listmodels.ShowMoreButtonEpoxyModel_
import de.lanrovo.app.ui.stockhistory.controller.models.StockHistoryRowEpoxyModel_
import de.lanrovo.app.ui.stockhistory.controller.models.StockHistoryTitleRowEpoxyModel_
import de.lanrovo.app.ui.views.epoxy.DefaultDividerModel_
import de.lanrovo.app.ui.views.epoxy.SpaceEpoxyViewModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockHistorySectionUiModel

class StockHistoryController : TREpoxyController() {

    /**
     * The setter is what triggers a rebuild: assigning the list stores it and then calls
     * requestModelBuild, so buildModels reads the new value.
     */
    var stockHistoryUiModelList: List<StockHistorySectionUiModel> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Receives the whole section whose show-more button was tapped; the default does nothing. The
     * click lambda reads this property when the tap happens, so a later reassignment also reaches
     * buttons that are already bound.
     */
    var onShowHistoryClickCallback: (StockHistorySectionUiModel) -> Unit = {}

    private fun renderSection(
        stockHistorySectionUiModel: StockHistorySectionUiModel,
        historyIndex: Int,
        addDivider: Boolean
    ) {

        HeaderTitleEpoxyModel_()
            .id("title$historyIndex")
            .title(Text.string(stockHistorySectionUiModel.detailsUiModel.sectionTitle))
            .addTo(this)

        StockHistoryTitleRowEpoxyModel_()
            .id("titleRow$historyIndex")
            .firstColumnText(stockHistorySectionUiModel.detailsUiModel.titleRow.column1)
            .secondColumnText(stockHistorySectionUiModel.detailsUiModel.titleRow.column2)
            .thirdColumnText(stockHistorySectionUiModel.detailsUiModel.titleRow.column3)
            .addTo(this)

        // Only the truncated rows are rendered; their ids combine the section index and the row
        // index.
        stockHistorySectionUiModel.detailsUiModel.dataRows.truncated.forEachIndexed { index, stockListRow ->
            StockHistoryRowEpoxyModel_()
                .id("dataRow$historyIndex$index")
                .firstColumnText(stockListRow.column1)
                .secondColumnText(stockListRow.column2)
                .thirdColumnText(stockListRow.column3)
                .addTo(this)
        }

        // ShowMore adds a button with its title, and NothingToShowMore adds large spacing in the
        // button's place.
        when (val showMoreStockHistory = stockHistorySectionUiModel.showHistoryButton) {
            is ShowMoreUiModel.ShowMore -> {
                ShowMoreButtonEpoxyModel_()
                    .id("show${historyIndex}HistoryButton")
                    .title(showMoreStockHistory.title)
                    .onShowMoreClickedListener { onShowHistoryClickCallback(stockHistorySectionUiModel) }
                    .addTo(this)
            }
            is ShowMoreUiModel.NothingToShowMore -> {
                SpaceEpoxyViewModel_()
                    .id("stockHistory${historyIndex}ShowMoreSpacing")
                    .spacing(R.dimen.spacing_L)
                    .addTo(this)
            }
        }

        if (addDivider) {
            DefaultDividerModel_().id("stockHistory${historyIndex}Divider")
                .addTo(this)
        }

        SpaceEpoxyViewModel_()
            .id("stockHistory${historyIndex}Spacing")
            .spacing(R.dimen.spacing_L)
            .addTo(this)
    }

    override fun buildModels() {
        // An empty list adds no models, so the list stays empty.
        if (stockHistoryUiModelList.isNotEmpty()) {
            renderStockHistory(stockHistoryUiModelList)
        }
    }

    private fun renderStockHistory(stockHistoryUiModelList: List<StockHistorySectionUiModel>) {
        // A divider goes only after sections before the last one: with three sections, lastIndex
        // is 2, so sections 0 and 1 get a divider and section 2 does not.
        stockHistoryUiModelList.forEachIndexed { index, item -> renderSection(item, index, index < stockHistoryUiModelList.lastIndex) }
    }
}
