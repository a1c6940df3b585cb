/*
 * Passes through the repository's stock details stream for one instrument id with no mapping or
 * filtering, so every value and error reaches the caller as emitted.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.StockDetails
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetStockDetailsUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {

    operator fun invoke(instrumentId: String): Observable<StockDetails> {
        return instrumentRepository.subscribeStockDetails(instrumentId)
    }
}
