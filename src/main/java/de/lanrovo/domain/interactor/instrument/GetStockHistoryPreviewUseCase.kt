/*
 * Fetches the stock detail KPIs for one instrument from the repository; the result is a Single, so
 * callers get one value or an error, not a stream.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.StockDetailKpis
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetStockHistoryPreviewUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {

    operator fun invoke(instrumentId: String): Single<StockDetailKpis> {
        return instrumentRepository.subscribeStockDetailKpis(instrumentId)
    }
}
