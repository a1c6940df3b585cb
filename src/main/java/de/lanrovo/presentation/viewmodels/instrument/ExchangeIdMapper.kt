/*
 * Maps each InstrumentExchange to its exchangeId, so RxJava map operators can use it directly as a
 * Function.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentExchange
import io.reactivex.rxjava3.functions.Function

internal object ExchangeIdMapper : Function<InstrumentExchange, String> {
    override fun apply(exchange: InstrumentExchange): String = exchange.exchangeId
}
