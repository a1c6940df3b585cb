/*
 * RxJava Predicate that is true only when the overview's type id equals the domain CRYPTO
 * instrument type.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType

import io.reactivex.rxjava3.functions.Predicate

internal object IsCryptoOverview2 : Predicate<InstrumentOverview> {
    override fun test(overview: InstrumentOverview) =
        overview.typeId == InstrumentType.CRYPTO
}
