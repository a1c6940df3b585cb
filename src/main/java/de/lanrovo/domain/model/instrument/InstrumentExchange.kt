/*
 * Immutable data class that groups one exchange's settings for an instrument: its currency holder,
 * price steps kept as strings, allowed order modes and expiry types, and an open flag.
 */
package de.lanrovo.domain.model.instrument

import de.lanrovo.common.feature.models.OrderExpiryType
import de.lanrovo.common.feature.models.OrderMode

data class InstrumentExchange(
    val exchangeId: String,
    val exchange: Exchange,
    val currencyHolder: CurrencyHolder,
    val priceSteps: List<String>,
    val orderModes: List<OrderMode>,
    val orderExpiries: List<OrderExpiryType>,
    val open: Boolean,
)
