/*
 * Fetches one instrument's dividends history as a single list of payout items. Lookup and any
 * error handling are left entirely to the instrument repository, which this class only forwards
 * to.
 */
package de.lanrovo.domain.interactor.payouthistory

import de.lanrovo.domain.model.instrument.PayoutItem
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetDividendsHistoryUseCase @Inject constructor(private val instrumentRepository: InstrumentRepository) {

    operator fun invoke(instrumentId: String): Single<List<PayoutItem>> {
        return instrumentRepository.subscribeDividendsHistory(instrumentId)
    }

}
