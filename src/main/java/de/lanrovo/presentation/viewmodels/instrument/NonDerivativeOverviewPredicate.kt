/*
 * Accepts every overview whose type id is not the domain derivative type. This is the exact
 * complement of the derivative predicates, so crypto and stock overviews pass.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import io.reactivex.rxjava3.functions.Predicate

/**
 * Tests if overview does NOT represent a derivative.
 */
private object NonDerivativeOverviewPredicate : Predicate<InstrumentOverview> {
    override fun test(overview: InstrumentOverview): Boolean = overview.typeId != InstrumentType.DERIVATIVE
}
