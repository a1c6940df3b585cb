package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import javax.inject.Inject

/**
 * Builds the trading metrics of a derivative from its properties and the latest ticker. Prices
 * carry the derivative's currency; a missing ask shows as a dash, missing optional metrics are
 * left out.
 */
class InstrumentDerivativeMetricsMapper @Inject constructor(
    private val currencyTextFormatter: CurrencyTextFormatter
) {

    private val twoDecimalsFormatter = SimpleNumberFormatter(Decimals.Fixed(2))

    fun createDerivativeTradingMetrics(derivativeInfo: DerivativeInfo, ticker: Ticker): InstrumentModel.DerivativeTradingMetrics {
        val properties = derivativeInfo.properties
        val priceFormatter = SimpleNumberFormatter(
            Decimals.Fixed(2),
            suffix = Suffix.Custom(currencyTextFormatter.formatShort(properties.currency))
        )
        return InstrumentModel.DerivativeTradingMetrics(
            bid = priceFormatter.format(ticker.bid.price),
            ask = priceFormatter.format(ticker.ask?.price),
            strike = properties.strike?.let(priceFormatter::format),
            knockout = properties.barrier?.let(priceFormatter::format),
            leverage = ticker.leverage?.let(twoDecimalsFormatter::format),
            delta = ticker.delta?.let(twoDecimalsFormatter::format),
        )
    }
}
