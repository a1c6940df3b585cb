package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * Rows only, with no title, unlike CoreDataUiModel.
 */
data class DerivativeInformationUiModel(
    override val rows: List<InformationCell>,
) : InformationSectionUiModel
