package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * bid and ask are required; the other four metrics may be null.
 */
data class DerivativeTradingMetrics(
    val bid: String,
    val ask: String,
    val strike: String?,
    val knockout: String?,
    val leverage: String?,
    val delta: String?,
)
