/*
 * Defines the header view model's two-sided interface for the view. Input accepts the chart range,
 * a performance toggle, chart entry selection and market-closed taps. Output exposes RxJava
 * Observables for the instrument name, market state, performance tag, price, indicator updates,
 * derivative tags and market-closed info. Views push events through getInput and subscribe to
 * streams from getOutput.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import com.gojuno.koptional.Optional;

import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.domain.interactor.order.IsMarketOpenUseCase;
import de.lanrovo.domain.model.instrument.TradingTime;
import de.lanrovo.presentation.models.ChartRange;
import de.lanrovo.presentation.models.PerformanceTagValue;
import de.lanrovo.presentation.models.PriceChangeIndicator;
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface InstrumentHeaderViewModelContract {
  interface Input {
    void setChartRange(final ChartRange chartRange);

    void changeHeaderPerformance();

    void selectedChartEntry(final int selectedChartEntry);

    /**
     * Receives an Optional trading time, matching the Optional payload of marketClosedInfo, so an
     * absent trading time is a value to handle rather than null.
     */
    void onMarketClosedClicked(final Optional<TradingTime> tradingTime);

  }

  interface Output {
    Observable<String> instrumentName();

    Observable<IsMarketOpenUseCase.InstrumentTradingState> marketOpenState();

    Observable<Text> performanceTagLabel();

    Observable<PerformanceTagValue> performanceTagValue();

    Observable<String> displayPrice();

    Observable<Consumable<PriceChangeIndicator>> indicatorUpdate();

    Observable<List<InstrumentModel.DerivativeTag>> derivativeTags();

    Observable<Consumable<Optional<TradingTime>>> marketClosedInfo();
  }

  Input getInput();

  Output getOutput();
}
