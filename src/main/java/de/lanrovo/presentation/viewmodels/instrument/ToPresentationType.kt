/*
 * Converts an overview's domain type id into the presentation-layer InstrumentType through
 * InstrumentType.getType.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.presentation.models.InstrumentType

import io.reactivex.rxjava3.functions.Function

internal object ToPresentationType : Function<InstrumentOverview, InstrumentType> {
    override fun apply(overview: InstrumentOverview) =
        InstrumentType.getType(overview.typeId)
}
