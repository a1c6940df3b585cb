/*
 * Supplies the portfolio list footer with formatted total cash. On creation it subscribes to the
 * total-cash stream, formats each value and pushes it into a subject that getCash exposes.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import androidx.lifecycle.ViewModel
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.presentation.utils.PriceFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject

class InstrumentListFooterViewModel @Inject constructor(
    getTotalCashUseCase: GetTotalCashUseCase,
    private val priceFormatter: PriceFormatter,
) : ViewModel(),
    InstrumentListFooterViewModelContract,
    InstrumentListFooterViewModelContract.Output {
    override fun getOutput(): InstrumentListFooterViewModel = this

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject replays the latest formatted value, so a view that subscribes after the
     * first emission still receives it.
     */
    private val nonInvestedCashOutput = BehaviorSubject.create<String>()

    override fun getCash(): Observable<String> = nonInvestedCashOutput

    init {
        // Errors are only logged. The subject is not errored, but it gets no further values.
        getTotalCashUseCase()
            .map { priceFormatter(it) }
            .subscribeBy(
                onNext = nonInvestedCashOutput::onNext,
                onError = Timber::e
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the cash subscription when the ViewModel is destroyed.
        disposables.clear()
    }
}
