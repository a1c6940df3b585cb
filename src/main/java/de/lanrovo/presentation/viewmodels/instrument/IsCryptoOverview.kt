/*
 * Tests whether an overview's type id equals the domain CRYPTO instrument type, as an RxJava
 * Predicate over overviews.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType

import io.reactivex.rxjava3.functions.Predicate

internal object IsCryptoOverview : Predicate<InstrumentOverview> {
    override fun test(overview: InstrumentOverview) =
        overview.typeId == InstrumentType.CRYPTO
}
