package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.coreandroid.ui.Text

/**
 * Unlike DerivativeInformationUiModel, this section carries its own title.
 */
data class CoreDataUiModel(
    val title: Text,
    override val rows: List<InformationCell>,
) : InformationSectionUiModel
