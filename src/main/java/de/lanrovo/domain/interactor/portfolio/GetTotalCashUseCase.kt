/*
 * Keeps a live total of the portfolio's cash by summing every cash item's amount into one
 * BigDecimal for each emission.
 */
package de.lanrovo.domain.interactor.portfolio

import de.lanrovo.common.tooling.kotlinextensions.sumByBigDecimal
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import javax.inject.Inject

class GetTotalCashUseCase @Inject constructor(
    private val portfolioRepository: PortfolioRepository,
) {
    /**
     * There is no deduplication, so an unchanged total is emitted again whenever the repository
     * emits.
     */
    operator fun invoke(): Observable<BigDecimal> {
        return portfolioRepository.subscribeCash()
            .map { it.sumByBigDecimal { cashItem -> cashItem.amount } }
    }
}
