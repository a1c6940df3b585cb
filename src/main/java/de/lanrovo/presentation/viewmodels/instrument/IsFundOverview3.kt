/*
 * Passes an overview only when its domain type id is FUND, and rejects overviews of every other
 * instrument type.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType

import io.reactivex.rxjava3.functions.Predicate

internal object IsFundOverview3 : Predicate<InstrumentOverview> {
    override fun test(overview: InstrumentOverview) =
        overview.typeId == InstrumentType.FUND
}
