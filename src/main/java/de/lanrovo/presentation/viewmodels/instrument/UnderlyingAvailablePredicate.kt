/*
 * Returns the underlying's available flag directly, so as a filter it lets through only
 * underlyings marked available.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.DerivativeInfo
import io.reactivex.rxjava3.functions.Predicate

/**
 * Tests if derivative underlying instrument is available.
 */
private object UnderlyingAvailablePredicate : Predicate<DerivativeInfo.DerivativeUnderlying> {
    override fun test(underlying: DerivativeInfo.DerivativeUnderlying): Boolean = underlying.available
}
