package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * Shared by sections that render as a plain list of cells.
 */
interface InformationSectionUiModel {
    val rows: List<InformationCell>
}
