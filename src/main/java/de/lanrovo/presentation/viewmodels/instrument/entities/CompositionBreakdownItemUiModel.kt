package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * isin is nullable, so items may have no ISIN; other fields are display strings.
 */
data class CompositionBreakdownItemUiModel(
    val isin: String?,
    val name: String,
    val percentValue: String,
    val tradable: Boolean,
    val tags: String
)
