/*
 * Passes a ticker subscription request straight to QuotesRepository and returns its Observable of
 * Ticker updates unchanged.
 */
package de.lanrovo.domain.interactor.quotes

import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.domain.repository.QuotesRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The quotes stream to subscribe to a specific ticker
 */
class SubscribeTickerUseCase @Inject constructor(private val quotesRepository: QuotesRepository) {

    /**
     * includeAll defaults to false and is forwarded as is; its effect is decided entirely by the
     * repository.
     */
    fun subscribeTicker(
        instrumentId: String,
        exchangeId: String,
        includeAll: Boolean = false
    ): Observable<Ticker> {
        return quotesRepository.subscribeTicker(
            instrumentId,
            exchangeId,
            includeAll
        )
    }
}
