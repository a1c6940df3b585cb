/*
 * Yields true only for an overview of derivative type whose derivative info is marked knocked. A
 * missing derivative info or any other type yields false.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import io.reactivex.rxjava3.functions.Function

/**
 * Checks if a derivative has been knocked out.
 */
private object DerivativeKnockedMapper : Function<InstrumentOverview, Boolean> {
    override fun apply(overview: InstrumentOverview): Boolean = overview.typeId == InstrumentType.DERIVATIVE && (overview.derivativeInfo?.knocked ?: false)
}
