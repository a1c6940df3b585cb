package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.coreandroid.ui.Text

/**
 * Pairs a title with a value; type picks between two layouts.
 */
data class InformationCell(
    val title: Text,
    val value: Text,
    val type: CellType,
) {
    enum class CellType {
        MULTILINE,
        SINGLE_LINE_RESIZE,
    }
}
