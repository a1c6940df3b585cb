package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import java.util.Date

/**
 * Kept whole so shrinking cannot rename or drop fields the response is mapped onto.
 */
@Keep
class InstrumentsResponse {

	@Keep
	data class InstrumentSuitability(
		val instrumentId: String,
		val warnings: List<String>
	)

	/**
	 * Only seen dates are required; symbol, trading days and times may be null.
	 */
	@Keep
	data class InstrumentSpecificExchange(
		val slug: String,
		val active: Boolean,
		val nameAtExchange: String,
		val symbolAtExchange: String?,
		val firstSeen: Date,
		val lastSeen: Date,
		val firstTradingDay: String?,
		val lastTradingDay: String?,
		val tradingTimes: TradingTimes?,
		val fractionalTrading: FractionalTrading?
	)
}
