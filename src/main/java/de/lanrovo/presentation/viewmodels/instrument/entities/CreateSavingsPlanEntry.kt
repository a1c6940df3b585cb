package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * Holds only the instrument name, nothing else about the instrument.
 */
data class CreateSavingsPlanEntry(val instrumentName: String)
