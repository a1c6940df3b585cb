package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.presentation.models.InstrumentType
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the type id of an overview to the presentation instrument type.
 */
private object OverviewTypeMapper : Function<InstrumentOverview, InstrumentType> {
    /**
     * Uses the presentation InstrumentType, not the domain one the predicates compare against.
     */
    override fun apply(overview: InstrumentOverview): InstrumentType = InstrumentType.getType(overview.typeId)
}
