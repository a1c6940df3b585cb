/*
 * Loads the payout history of one instrument, identified by the injected instrument id and type,
 * and exposes it as one UI model grouped by year. At construction, the use case stream is mapped
 * through the mapper and handed to bind together with the subject. Views read the result through
 * getShowPayoutHistory.
 */
package de.lanrovo.presentation.viewmodels.payouthistory

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.payouthistory.GetPayoutHistoryUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

class PayoutHistoryViewModel @Inject constructor(
    @Named("instrumentId") private val instrumentId: String,
    private val getPayoutHistoryUseCase: GetPayoutHistoryUseCase,
    private val payoutHistoryViewModelMapper: PayoutHistoryViewModelMapper,
    private val instrumentType: InstrumentType
) : BaseViewModel(), PayoutHistoryViewModelContract, PayoutHistoryViewModelContract.Output {

    override fun getOutput(): PayoutHistoryViewModel = this

    /**
     * A BehaviorSubject replays its latest model to each new subscriber, so a view that subscribes
     * after loading has finished still receives the history.
     */
    private val payoutHistoryOutput: BehaviorSubject<InstrumentModel.PayoutHistoryUiModel> = BehaviorSubject.create()
    override fun getShowPayoutHistory(): Observable<InstrumentModel.PayoutHistoryUiModel> = payoutHistoryOutput

    init {
        bind(
            getPayoutHistoryUseCase.invoke(instrumentId, instrumentType).map { payouts ->
                payoutHistoryViewModelMapper.mapPayoutGroupedByYear(payouts)
            },
            payoutHistoryOutput
        )
    }
}
