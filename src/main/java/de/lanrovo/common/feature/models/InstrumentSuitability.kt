package de.lanrovo.common.feature.models

/**
 * The suitability for a given instrument.
 */
data class InstrumentSuitability(
    val instrumentId: String,
    val warnings: List<InstrumentSuitabilityWarning>
)
