/*
 * Describes a header view model as a pair of roles. Input takes configuration: a chart range, a
 * performance time type and an int pos. Output exposes RxJava Observables for the tag label, label
 * time, tag value, market-open flag and total.
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import de.lanrovo.presentation.models.ChartRange;
import de.lanrovo.presentation.models.PerformanceTagValue;
import de.lanrovo.presentation.models.PerformanceTimeType;

import io.reactivex.rxjava3.core.Observable;

public interface HeaderViewModelContract {
  interface Input {
    /**
     * Values are given here in one call. The streams are read separately through getOutput().
     */
    public void configure(ChartRange range, PerformanceTimeType performanceTimeType, int pos);
  }

  interface Output {
    public Observable<ChartRange> getPerformanceTagLabel();
    public Observable<String> getPerformanceTagLabelTime();
    public Observable<PerformanceTagValue> getPerformanceTagValue();
    public Observable<Boolean> isMarketOpen();
    public Observable<String> getTotal();
  }

  Input getInput();
  Output getOutput();
}
