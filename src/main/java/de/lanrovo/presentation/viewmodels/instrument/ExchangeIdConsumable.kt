/*
 * Wraps each exchange id in a new Consumable, so every call yields a fresh wrapper even for an
 * equal id.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.models.InstrumentExchangeId

/**
 * Wraps exchange ID in a consumable.
 */
private object ExchangeIdConsumable : (InstrumentExchangeId) -> Consumable<InstrumentExchangeId> {
    override fun invoke(exchangeId: InstrumentExchangeId): Consumable<InstrumentExchangeId> = Consumable(exchangeId)
}
