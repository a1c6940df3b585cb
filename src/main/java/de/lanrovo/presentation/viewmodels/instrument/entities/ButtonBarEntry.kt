package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * Four independent flags; nothing here rules out any combination.
 */
data class ButtonBarEntry(
    val isBuyButtonVisible: Boolean,
    val isSellButtonVisible: Boolean,
    val isUpwardsTrend: Boolean,
    val isCreateSavingsPlanVisible: Boolean,
)
