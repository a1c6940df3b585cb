/*
 * Drives an order-mode selection screen: input calls push click events into subjects, and output
 * observables turn them into navigation signals for the view. A market choice is written to the
 * trade manager before it is emitted. Limit and stop choices are combined with the trade manager's
 * order type, so each leads to either a buy or a sell screen. Savings-plan availability is
 * subscribed once at construction and kept in a replaying subject until the view model is cleared.
 */
package de.lanrovo.presentation.viewmodels.trade.ordermodeselection

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

import javax.inject.Inject

class OrderModeSelectionViewModel @Inject constructor(
    private val tradeManager: TradeManager,
    savingsPlanAvailableUseCase: SavingsPlanAvailableUseCase
) :
    ViewModel(), OrderModeSelectionViewModelContract,
    OrderModeSelectionViewModelContract.Input, OrderModeSelectionViewModelContract.Output {
    /**
     * The view model serves as both its own input and its own output, so calls and streams share
     * the same subjects.
     */
    override fun getInput() = this
    override fun getOutput() = this

    /**
     * Publish subjects do not replay, so a click made while nothing subscribes to the matching
     * output is dropped.
     */
    private val selectedOrderModeSubject: PublishSubject<OrderMode> = PublishSubject.create()
    private val linkClickedSubject: PublishSubject<None> = PublishSubject.create()
    private val openCreateSavingsPlanClicked: PublishSubject<None> = PublishSubject.create()
    /**
     * Replays the latest availability flag, so a view that subscribes after the check has finished
     * still receives it.
     */
    private val showSavingsPlanOutput: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val disposables = CompositeDisposable()

    init {
        // On error the failure is only logged, and showSavingsPlan never emits.
        savingsPlanAvailableUseCase.savingsPlanAvailableForCurrentTrade()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    showSavingsPlanOutput.onNext(it)
                }
            )
            .addTo(disposables)
    }

    override fun marketPriceSelected() {
        val mode = OrderMode.MarketOrder
        // The trade manager is updated before the event goes out, so subscribers reacting to it
        // already see the new mode.
        tradeManager.setOrderMode(mode)
        selectedOrderModeSubject.onNext(mode)
    }

    override fun limitPriceSelected() {
        selectedOrderModeSubject.onNext(OrderMode.LimitOrder)
    }

    override fun stopPriceSelected() {
        selectedOrderModeSubject.onNext(OrderMode.StopOrder)
    }

    override fun disclaimerTextClicked() {
        linkClickedSubject.onNext(None)
    }

    override fun openCreateSavingsPlanClicked() {
        openCreateSavingsPlanClicked.onNext(None)
    }

    override fun showMarketPriceScreen(): Observable<None> =
        selectedOrderModeSubject.filter {
            it == OrderMode.MarketOrder
        }.map {
            None
        }


    override fun showLimitBuyPriceScreen(): Observable<None> =
        selectedOrderModeSubject.filter {
            it == OrderMode.LimitOrder
        }.switchMap {
            tradeManager.orderType()
        }.filter {
            it == OrderType.Buy
        }.map {
            None
        }

    override fun showLimitSellPriceScreen(): Observable<None> =
        selectedOrderModeSubject.filter {
            it == OrderMode.LimitOrder
        }.switchMap {
            tradeManager.orderType()
        }.filter {
            it == OrderType.Sell
        }.map {
            None
        }

    override fun showStopBuyPriceScreen(): Observable<None> =
        selectedOrderModeSubject.filter {
            it == OrderMode.StopOrder
        }.switchMap {
            tradeManager.orderType()
        }.filter {
            it == OrderType.Buy
        }.map {
            None
        }

    override fun showStopSellPriceScreen(): Observable<None> =
        selectedOrderModeSubject.filter {
            it == OrderMode.StopOrder
        }.switchMap {
            tradeManager.orderType()
        }.filter {
            it == OrderType.Sell
        }.map {
            None
        }

    override fun showSavingsPlan(): Observable<Boolean> = showSavingsPlanOutput

    override fun showSavingsPlanCreateScreen(): Observable<String> =
        openCreateSavingsPlanClicked.map {
            // The ISIN is read when each click arrives, not when the output is subscribed.
            tradeManager.isin
        }

    override fun supportedModes(): Observable<List<OrderMode>> =
        tradeManager.supportedOrderModes()

    override fun showDisclaimerText(): Observable<None> {
        return linkClickedSubject
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the availability subscription started in init.
        disposables.clear()
    }
}
