/*
 * Builds the disclaimer section model from three inputs: the instrument's type id, the name of its
 * home exchange, and the user's jurisdiction, which go to the mapper in that order. The result
 * goes to a replaying subject exposed by getDisclaimer.
 */
package de.lanrovo.presentation.viewmodels.instrumentV2.sections.disclaimer

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.coreandroid.base.InstrumentSectionViewModel
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.repository.instrument.ExchangeRepository
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelMapper
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DisclaimerViewModel(
    private val instrumentId: String,
    getInstrumentUseCase: GetInstrumentUseCase,
    jurisdictionUseCase: JurisdictionGetterUseCase,
    exchangeRepository: ExchangeRepository,
    instrumentViewModelMapper: InstrumentViewModelMapper,
) : DisclaimerViewModelContract, InstrumentSectionViewModel(), DisclaimerViewModelContract.Output {

    override fun getOutput(): DisclaimerViewModel = this

    private val disclaimerOutput = BehaviorSubject.create<InstrumentModel.DisclaimerUiModel>()

    override fun getDisclaimer(): Observable<InstrumentModel.DisclaimerUiModel> = disclaimerOutput

    init {
        // combineLatest emits nothing until each of the three sources has emitted once. After
        // that, any new type, exchange name or jurisdiction runs the mapper again with the latest
        // values of the other two.
        Observable.combineLatest(
            getInstrumentUseCase(instrumentId).map { it.typeId },
            exchangeRepository.subscribeInstrumentHomeExchange(instrumentId)
                .map { it.exchange.name },
            jurisdictionUseCase.jurisdiction().toObservable(),
            instrumentViewModelMapper::mapDisclaimerUiModel
        ).bind(subject = disclaimerOutput)
    }
}
