/*
 * Holds one listing of an instrument at one exchange: its name, an optional symbol, the first and
 * last seen dates, trading days as text and trading time.
 */
package de.lanrovo.domain.model.instrument

import java.util.Date

data class InstrumentSpecificExchange(
    val slug: String,
    val active: Boolean,
    val nameAtExchange: String,
    val symbolAtExchange: String?,
    val firstSeen: Date,
    val lastSeen: Date,
    val firstTradingDay: String?,
    val lastTradingDay: String?,
    val tradingTime: TradingTime?
)
