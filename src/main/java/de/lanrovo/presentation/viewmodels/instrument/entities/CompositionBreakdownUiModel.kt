package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel

/**
 * Rows to show, plus the state of the show-more control.
 */
data class CompositionBreakdownUiModel(
    val items: List<CompositionBreakdownItemUiModel>,
    val showMore: ShowMoreUiModel,
)
