package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.coreandroid.ui.Text

/**
 * Title and items for a breakdown list; items share CommonBreakdownUiModel's item type.
 */
data class BreakdownListArgs(
    val title: Text,
    val items: List<GraphicBreakdownUiModel>,
)
