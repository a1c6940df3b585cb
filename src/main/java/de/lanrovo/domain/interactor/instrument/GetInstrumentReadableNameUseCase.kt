/*
 * Streams a user-facing label for an instrument: derivatives show their product category name, all
 * other types their instrument name. The raw instrument id is emitted first as a placeholder, then
 * one label per repository emission, each chosen by getName.
 */
package de.lanrovo.domain.interactor.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.repository.instrument.InstrumentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetInstrumentReadableNameUseCase @Inject constructor(
    private val instrumentRepository: InstrumentRepository
) {

    operator fun invoke(instrumentId: String): Observable<String> {
        return instrumentRepository.subscribeInstrument(instrumentId)
            .map { instrumentEntry ->
                getName(instrumentEntry)
            }
            .startWithItem(instrumentId)
    }

    /**
     * Derivative entries must carry derivativeInfo; a null one throws here, and the stream ends
     * with that error.
     */
    private fun getName(instrumentEntry: InstrumentOverview) =
        if (instrumentEntry.typeId == InstrumentType.DERIVATIVE) {
            instrumentEntry.derivativeInfo!!.productCategoryName
        } else {
            instrumentEntry.instrumentName
        }
}
