/*
 * Pairs a section's table content with the state of its show-more button.
 */
package de.lanrovo.presentation.viewmodels.stockhistory.entities

import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel

data class StockHistorySectionUiModel(
    val detailsUiModel: StockHistoryDetailsUiModel,
    val showHistoryButton: ShowMoreUiModel
)
