/*
 * Accepts an overview only when its type id is the domain derivative type; every other type id,
 * including crypto and stock, fails.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import io.reactivex.rxjava3.functions.Predicate

/**
 * Tests if overview represents a derivative.
 */
private object DerivativeOverviewPredicate : Predicate<InstrumentOverview> {
    override fun test(overview: InstrumentOverview): Boolean = overview.typeId == InstrumentType.DERIVATIVE
}
