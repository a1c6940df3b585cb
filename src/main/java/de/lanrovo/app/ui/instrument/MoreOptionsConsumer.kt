/*
 * Opens the fragment's more-options dialog when a more-options event is consumed.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract

internal class MoreOptionsConsumer(private val fragment: InstrumentFragment) :
    Function1<Consumable<InstrumentViewModelContract.MoreOptions>, Unit> {
    override fun invoke(
        consumable: Consumable<InstrumentViewModelContract.MoreOptions>
    ) =
        consumable.consume { (instrumentId, moreOptions) ->
            fragment.showMoreOptionsDialog(
                instrumentExchangeId = instrumentId,
                availableDerivativeTypes = moreOptions
            )
        }
}
