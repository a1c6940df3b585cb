/*
 * Reports whether the portfolio counts as active, derived from the repository's portfolio status
 * stream.
 */
package de.lanrovo.domain.interactor.portfolio

import de.lanrovo.domain.model.portfolio.PortfolioStatusType
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class HasActivePortfolioUseCase @Inject constructor(
    private val portfolioRepository: PortfolioRepository
) {
    /**
     * The result is true only when the status is Created and firstPortfolioUsage is set.
     * distinctUntilChanged suppresses repeats, so subscribers see only changes.
     */
    operator fun invoke(): Observable<Boolean> {
        return portfolioRepository.subscribePortfolioStatus()
            .map { it.status is PortfolioStatusType.Created && it.firstPortfolioUsage }
            .distinctUntilChanged()
    }
}
