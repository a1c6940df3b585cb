package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview

/**
 * Property reference to whether the instrument is savable.
 */
private val SavableProperty = InstrumentOverview::savable
