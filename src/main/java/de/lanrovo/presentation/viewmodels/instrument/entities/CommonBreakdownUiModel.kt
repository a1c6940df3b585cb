package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.presentation.models.ExpandableList

/**
 * Wraps an expandable list of the same item type BreakdownListArgs carries.
 */
data class CommonBreakdownUiModel(val expandableList: ExpandableList<GraphicBreakdownUiModel>)
