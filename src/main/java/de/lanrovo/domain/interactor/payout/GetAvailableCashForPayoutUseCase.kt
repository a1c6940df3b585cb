/*
 * Exposes the cash available for payout as one BigDecimal total that is recomputed each time the
 * repository emits.
 */
package de.lanrovo.domain.interactor.payout

import de.lanrovo.common.tooling.kotlinextensions.sumByBigDecimal
import de.lanrovo.domain.repository.profile.PayoutRepository
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import javax.inject.Inject

class GetAvailableCashForPayoutUseCase @Inject constructor(
    private val payoutRepository: PayoutRepository
) {

    /**
     * Sums the amount of every item in each emitted list. Timing and errors come straight from the
     * repository stream.
     */
    operator fun invoke(): Observable<BigDecimal> =
        payoutRepository.getAvailableCashForPayout().map { items -> items.sumByBigDecimal { it.amount } }
}
