/*
 * Streams the ETF-specific details for one instrument id directly from the instrument repository,
 * forwarding each emission and any error without transformation.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetEtfDetailsUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {

    operator fun invoke(instrumentId: String): Observable<EtfDetails> {
        return instrumentRepository.subscribeEtfDetails(instrumentId)
    }
}
