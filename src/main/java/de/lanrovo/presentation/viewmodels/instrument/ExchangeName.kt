/*
 * Extracts the name of the exchange nested inside an InstrumentExchange.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentExchange

import io.reactivex.rxjava3.functions.Function

internal object ExchangeName : Function<InstrumentExchange, String> {
    override fun apply(exchange: InstrumentExchange): String =
        exchange.exchange.name
}
