/*
 * Same test as the other stock predicates: true only when the overview's type id is the domain
 * stock type, false for all others.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import io.reactivex.rxjava3.functions.Predicate

/**
 * Tests if overview represents stock.
 */
private object StockOverviewPredicate3 : Predicate<InstrumentOverview> {
    override fun test(overview: InstrumentOverview): Boolean = overview.typeId == InstrumentType.STOCK
}
