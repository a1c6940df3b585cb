package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.DerivativeInfo

/**
 * count is a String, so it is held ready-formatted, not as a number.
 */
data class DerivativeOptionUiModel(
    val category: Text,
    val groupType: DerivativeInfo.ProductGroupType,
    val count: String,
)
