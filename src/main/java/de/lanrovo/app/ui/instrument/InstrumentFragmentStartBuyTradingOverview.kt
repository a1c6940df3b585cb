/*
 * Fills a caller-supplied Intent for a trading overview with the instrument id and exchange id
 * taken from one pair, plus a Buy order type.
 */
package de.lanrovo.app.ui.instrument

import android.content.Intent
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.presentation.models.InstrumentExchangeId

class InstrumentFragmentStartBuyTradingOverview(private val instrumentExchangeId: InstrumentExchangeId) : Function1<Intent, Unit> {
    override fun invoke(input: Intent) {
        input.putExtra(
            "extra.string.instrument_id",
            instrumentExchangeId.instrumentId
        )
        input.putExtra(
            "extra.string.exchange_id",
            instrumentExchangeId.exchangeId
        )
        // Buy is fixed; the sell variant uses the same keys and differs only in this value.
        input.putExtra(
            "extra.string.order_type",
            OrderType.Buy
        )
    }

}
