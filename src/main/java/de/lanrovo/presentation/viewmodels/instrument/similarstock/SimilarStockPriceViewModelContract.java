/*
 * Declares a similar stock price view model contract: configureWith takes one instrument id, and
 * Output streams a PerformanceTagValue for performance.
 */
package de.lanrovo.presentation.viewmodels.instrument.similarstock;

import de.lanrovo.presentation.models.PerformanceTagValue;

import io.reactivex.rxjava3.core.Observable;

public interface SimilarStockPriceViewModelContract {
    interface Input {
        void configureWith(String instrumentId);
    }

    interface Output {
        Observable<PerformanceTagValue> getPerformance();
    }

    Output getOutput();
}
