/*
 * Declares a reactive source for the home exchange of an instrument, looked up by ISIN.
 */
package de.lanrovo.domain.repository.instrument;

import de.lanrovo.domain.model.instrument.InstrumentExchange;

import io.reactivex.rxjava3.core.Observable;

public interface ExchangeRepository {

    /**
     * As an Observable, the result can emit more than one exchange value over time.
     */
    Observable<InstrumentExchange> subscribeInstrumentHomeExchange(String isin);
}
