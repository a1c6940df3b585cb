/*
 * Follows the compact portfolio overview and maps every emission to the net size held in one
 * instrument.
 */
package de.lanrovo.domain.interactor.order

import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import javax.inject.Inject

class GetPositionSizeUseCase @Inject constructor(private val portfolioRepository: PortfolioRepository) {

    fun forInstrument(instrumentId: String): Observable<BigDecimal> {
        return portfolioRepository.subscribePortfolioCompactOverview()
            .map {
                // The first position with a matching instrumentId wins; if none matches, including
                // an empty portfolio, zero is emitted instead of skipping the update.
                it.positions
                    .find { position -> position.instrumentId == instrumentId }
                    ?.netSize ?: 0.toBigDecimal()
            }
    }
}
