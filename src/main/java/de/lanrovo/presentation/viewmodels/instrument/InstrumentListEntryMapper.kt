/*
 * Builds a list entry from a derivative's underlying, taking only its isin from it.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.models.InstrumentListEntryData
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a derivative underlying to an [InstrumentListEntryData] object.
 */
private object InstrumentListEntryMapper : Function<DerivativeInfo.DerivativeUnderlying, InstrumentListEntryData> {
    /**
     * The three numeric fields are all zero converted through toScaledBigDecimal, so the entry
     * carries no values from the underlying beyond its isin.
     */
    override fun apply(underlying: DerivativeInfo.DerivativeUnderlying): InstrumentListEntryData = InstrumentListEntryData(
        underlying.isin,
        0.toScaledBigDecimal(),
        0.toScaledBigDecimal(),
        0.toScaledBigDecimal()
    )
}
