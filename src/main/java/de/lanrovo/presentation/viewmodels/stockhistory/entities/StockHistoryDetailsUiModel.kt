/*
 * A section's title resource, its column header row, and its expandable data rows.
 */
package de.lanrovo.presentation.viewmodels.stockhistory.entities

import androidx.annotation.StringRes
import de.lanrovo.presentation.models.ExpandableList

data class StockHistoryDetailsUiModel(
    @StringRes val sectionTitle: Int,
    val titleRow: StockDetailListRow,
    val dataRows: ExpandableList<StockDetailListRow>
)
