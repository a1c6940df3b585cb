/*
 * Decides reactively whether a savings plan can be offered for the instrument currently being
 * traded. Each new instrument id from the trade manager goes through switchMap, which drops the
 * previous inner stream. The new inner stream combines the user's existing plans, the instrument
 * overview and the current order type into one boolean.
 */
package de.lanrovo.presentation.viewmodels.trade.ordermodeselection

import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import javax.inject.Inject

class SavingsPlanAvailableUseCase @Inject constructor(
    private val tradeManager: TradeManager,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val savingsPlanRepository: SavingsPlanRepository
) {

    fun savingsPlanAvailableForCurrentTrade(): Observable<Boolean> {
        return tradeManager.instrumentId()
            .switchMap { instrumentId ->
                Observable.combineLatest(
                    hasAlreadySavingsPlanFor(instrumentId),
                    getInstrumentUseCase.invoke(instrumentId),
                    tradeManager.orderType(),
                    Function3<Boolean, InstrumentOverview, OrderType, Boolean> { hasSavingsPlan, instrumentOverview, orderType ->
                        !hasSavingsPlan && instrumentOverview.savable && orderType == OrderType.Buy
                    }
                )
            }
    }

    private fun hasAlreadySavingsPlanFor(instrumentId: String): Observable<Boolean> {
        // Re-evaluated on every emission of the plan list; an empty list yields false.
        return savingsPlanRepository.subscribeSavingsPlans()
            .map { savingsPlans -> savingsPlans.any { it.instrumentId == instrumentId } }
    }
}
