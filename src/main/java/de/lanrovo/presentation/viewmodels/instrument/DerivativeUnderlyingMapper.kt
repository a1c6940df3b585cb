/*
 * Returns the underlying from an overview's derivative info. The !! throws a NullPointerException
 * when the overview carries none, so it works only on overviews that have derivative info.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.InstrumentOverview
import io.reactivex.rxjava3.functions.Function

/**
 * Extracts underlying instrument details from a derivative.
 */
private object DerivativeUnderlyingMapper : Function<InstrumentOverview, DerivativeInfo.DerivativeUnderlying> {
    override fun apply(overview: InstrumentOverview): DerivativeInfo.DerivativeUnderlying = overview.derivativeInfo!!.underlying
}
