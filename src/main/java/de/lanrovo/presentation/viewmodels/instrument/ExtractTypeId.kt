/*
 * Reads the domain instrument type from an overview as it is, without converting it to the
 * presentation InstrumentType.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType

import io.reactivex.rxjava3.functions.Function

internal object ExtractTypeId : Function<InstrumentOverview, InstrumentType> {
    override fun apply(overview: InstrumentOverview) =
        overview.typeId
}
