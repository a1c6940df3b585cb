/*
 * Accepts an instrument overview only when its type id equals the domain crypto type; every other
 * type id is rejected.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import io.reactivex.rxjava3.functions.Predicate

/**
 * Tests if overview represents crypto.
 */
private object CryptoOverviewPredicate : Predicate<InstrumentOverview> {
    override fun test(overview: InstrumentOverview): Boolean = overview.typeId == InstrumentType.CRYPTO
}
