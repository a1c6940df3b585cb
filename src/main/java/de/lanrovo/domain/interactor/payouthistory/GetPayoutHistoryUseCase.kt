/*
 * Picks which payout history to load from the instrument's type. Stocks go to the dividends use
 * case and funds to the distributions use case.
 */
package de.lanrovo.domain.interactor.payouthistory

import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.model.instrument.PayoutItem
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetPayoutHistoryUseCase @Inject constructor(
    private val getDividendsHistoryUseCase: GetDividendsHistoryUseCase,
    private val getDistributionHistoryUseCase: GetDistributionHistoryUseCase
) {

    /**
     * Any other instrument type returns Single.never(). It never emits, succeeds or fails, so a
     * subscriber waits until it disposes.
     */
    operator fun invoke(instrumentId: String, instrumentType: InstrumentType): Single<List<PayoutItem>> =
        when (instrumentType) {
            InstrumentType.STOCK -> getDividendsHistoryUseCase(instrumentId)
            InstrumentType.FUND -> getDistributionHistoryUseCase(instrumentId)
            else -> Single.never()
        }

}
