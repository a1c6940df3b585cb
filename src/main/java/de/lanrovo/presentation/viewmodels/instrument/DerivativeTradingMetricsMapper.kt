/*
 * For one derivative overview, returns the ticker stream mapped so that each ticker value becomes
 * fresh trading metrics, computed by the view model's mapper from that overview's derivative info.
 * The overview is captured once per call, so all metrics in the returned stream use the same
 * instrument.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.quotes.Ticker
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.DerivativeTradingMetrics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Maps ticker updates for derivatives to trading metrics.
 *
 * Each ticker update recalculates the derivative metrics.
 */
private class DerivativeTradingMetricsMapper(
    private val viewModel: InstrumentViewModel,
    private val tickerObservable: Observable<Ticker>
) : Function<InstrumentOverview, ObservableSource<DerivativeTradingMetrics>> {
    override fun apply(overview: InstrumentOverview): ObservableSource<DerivativeTradingMetrics> = tickerObservable.map(DerivativeTickerMapper(overview))

    private inner class DerivativeTickerMapper(private val instrument: InstrumentOverview) : Function<Ticker, DerivativeTradingMetrics> {
        override fun apply(ticker: Ticker): DerivativeTradingMetrics {
            val derivativeInfo = instrument.derivativeInfo
            // The !! throws a NullPointerException when the overview has no derivative info. That
            // error ends the returned stream at its first ticker value.
            return viewModel.instrumentViewModelMapper.createDerivativeTradingMetrics(derivativeInfo!!, ticker)
        }
    }
}
