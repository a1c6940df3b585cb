/*
 * Declares what an instrument position performance view model accepts and exposes. configure takes
 * an instrument id and a PerformanceTimeType. Output streams quantity, value, diversity and
 * average price as strings, and profit as a PerformanceTagValue.
 */
package de.lanrovo.presentation.viewmodels.instrument.position;

import de.lanrovo.presentation.models.PerformanceTagValue;
import de.lanrovo.presentation.models.PerformanceTimeType;

import io.reactivex.rxjava3.core.Observable;

public interface InstrumentPositionPerformanceViewModelContract {
    interface Input {
        void configure(String instrumentId, PerformanceTimeType timeType);
    }

    interface Output {
        Observable<String> getQuantity();

        Observable<String> getValue();

        Observable<PerformanceTagValue> getProfit();

        Observable<String> getDiversity();

        Observable<String> getAveragePrice();
    }

    Output getOutput();
}
