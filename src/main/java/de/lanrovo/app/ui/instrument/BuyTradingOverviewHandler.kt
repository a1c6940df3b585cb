/*
 * Passes the instrument exchange id carried by a Consumable to the fragment, which starts the buy
 * trading overview for it.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.models.InstrumentExchangeId

internal class BuyTradingOverviewHandler(private val fragment: InstrumentFragment) :
    (Consumable<InstrumentExchangeId>) -> Unit {

    override fun invoke(consumable: Consumable<InstrumentExchangeId>) {
        consumable.consume { instrumentExchangeId ->
            fragment.startBuyTradingOverview(instrumentExchangeId)
        }
    }
}
