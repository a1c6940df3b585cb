/*
 * One three-column table row of display texts, used for headers and data.
 */
package de.lanrovo.presentation.viewmodels.stockhistory.entities

import de.lanrovo.coreandroid.ui.Text

data class StockDetailListRow(
    val column1: Text,
    val column2: Text,
    val column3: Text
)
