/*
 * Tracks one instrument's position inside the live compact portfolio overview. It emits an
 * Optional that stays empty while the portfolio holds no matching position.
 */
package de.lanrovo.domain.interactor.portfolio

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetSinglePortfolioInstrument @Inject constructor(
    private val portfolioRepository: PortfolioRepository
) {
    /**
     * Each overview emission reruns the lookup. The first position whose instrumentId matches is
     * used, and no match emits an empty Optional.
     */
    operator fun invoke(instrumentId: String): Observable<Optional<PortfolioCompactPosition>> =
        portfolioRepository.subscribePortfolioCompactOverview().map { it.positions }
            .map { portfolioPositions ->
                portfolioPositions.firstOrNull { portfolioPosition -> portfolioPosition.instrumentId == instrumentId }
                    .toOptional()
            }
}
