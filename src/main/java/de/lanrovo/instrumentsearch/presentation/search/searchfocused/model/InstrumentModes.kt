package de.lanrovo.instrumentsearch.presentation.search.searchfocused.model

import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.instrument.navigation.InstrumentMode

/**
 * How an instrument found by the search opens: every type opens as usual.
 */
fun getInstrumentMode(instrumentType: InstrumentType?): InstrumentMode = InstrumentMode.Default
