/*
 * Combines an exchange id and an instrument overview into MoreOptions that carries the overview's
 * derivative product categories, wrapped in a Consumable.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.presentation.models.InstrumentExchangeId

import io.reactivex.rxjava3.functions.Function3

internal object BuildMoreOptions : Function3<Unit, InstrumentExchangeId, InstrumentOverview, Consumable<InstrumentViewModelContract.MoreOptions>> {
    /**
     * The Unit argument is ignored, so the result depends only on the id and the overview.
     */
    override fun apply(unit: Unit, id: InstrumentExchangeId, overview: InstrumentOverview) =
        InstrumentViewModelContract.MoreOptions(
            id,
            overview.derivativeProductCategories
        ).let(::Consumable)
}
