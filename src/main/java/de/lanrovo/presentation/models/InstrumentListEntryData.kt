/*
 * Holds one instrument's net size, with optional average cost and net value.
 */
package de.lanrovo.presentation.models

import java.math.BigDecimal

data class InstrumentListEntryData(
    val instrumentId: String,
    val netSize: BigDecimal,
    val unrealisedAverageCost: BigDecimal?,
    val netValue: BigDecimal?,
)
