/*
 * Decides whether an instrument can be traded at a given moment: the home exchange's open flag is
 * checked first, then an optional daily trading window from the first instrument-specific
 * exchange. Times are measured in milliseconds since local midnight in the exchange's time zone.
 */
package de.lanrovo.domain.interactor.order

import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase.InstrumentTradingState.Open
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase.InstrumentTradingState.OutsideExchangeHours
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase.InstrumentTradingState.OutsideInstrumentHours
import de.lanrovo.domain.model.instrument.InstrumentExchange
import de.lanrovo.domain.model.instrument.InstrumentSpecificExchange
import de.lanrovo.domain.model.instrument.TradingTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class IsMarketOpenUseCase @Inject constructor() {

    operator fun invoke(homeExchange: InstrumentExchange, instrumentSpecificExchanges: List<InstrumentSpecificExchange>, timeInMillis: Long): InstrumentTradingState {
        // A closed home exchange wins even when the trading window would contain the given time.
        if (!homeExchange.open) return OutsideExchangeHours

        // only the first sub-exchange is considered, and only when its slug matches the home exchange
        val exchangeSub = instrumentSpecificExchanges.firstOrNull()

        // With no sub-exchanges, or a first one whose slug differs, the result is Open based on
        // the home exchange alone.
        return if (exchangeSub != null && exchangeSub.slug == homeExchange.exchangeId) {
            // also checking trading hours
            val tradingTime: TradingTime? = exchangeSub.tradingTime
            if (tradingTime != null) {
                // Midnight is taken in the exchange's time zone, not the device's, so the same
                // instant maps to the exchange's local clock.
                val timezone = TimeZone.getTimeZone(homeExchange.exchange.timeZoneId)
                val calendar = Calendar.getInstance(timezone).apply { time = Date(timeInMillis) }
                val millisSinceStartOfDay = millisSinceStartOfDay(calendar, timeInMillis)
                // The range is closed at both ends, so a time exactly at from or to still counts
                // as open; e.g. 14:30 local is 52,200,000 ms.
                if ((tradingTime.from..tradingTime.to).contains(millisSinceStartOfDay)) {
                    Open
                } else {
                    OutsideInstrumentHours(tradingTime)
                }
            } else {
                Open
            }
        } else {
            Open
        }
    }

    /**
     * Resets the passed calendar in place to midnight of its day and subtracts; on a
     * daylight-saving switch day the elapsed count differs by an hour from wall-clock time.
     */
    private fun millisSinceStartOfDay(calendar: Calendar, timeInMillis: Long): Long {
        calendar.apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        val begin = calendar.time
        return timeInMillis - begin.time
    }

    /**
     * Only Open is tradable; OutsideInstrumentHours carries the window that failed to contain the
     * given time.
     */
    sealed class InstrumentTradingState {
        val isTradable: Boolean
            get() = this is Open
        object OutsideExchangeHours : InstrumentTradingState()
        object Open : InstrumentTradingState()
        data class OutsideInstrumentHours(val tradingTime: TradingTime) : InstrumentTradingState()
    }
}
