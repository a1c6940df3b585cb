/*
 * Specifies the list-entry view model for an underlying instrument. configureWith supplies an
 * InstrumentListEntryData, while entryClicked and togglePerformanceType report user actions.
 * Output streams the name, current price, chart data, performance tag, price indicator and
 * entry-detail strings through RxJava Observables.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import de.lanrovo.presentation.models.InstrumentListEntryData;
import de.lanrovo.presentation.models.PerformanceTagValue;
import de.lanrovo.presentation.models.PriceChangeIndicator;
import de.lanrovo.presentation.models.TRChartData;

import io.reactivex.rxjava3.core.Observable;

public interface InstrumentUnderlyingEntryViewModelContract {

    interface Input {
        void configureWith(final InstrumentListEntryData listEntryData);

        void entryClicked();

        void togglePerformanceType();
    }

    interface Output {
        Observable<String> stockName();

        Observable<String> currentPrice();

        Observable<TRChartData> chartData();

        Observable<PerformanceTagValue> performanceTagValueText();

        Observable<PriceChangeIndicator> indicatorState();

        Observable<String> showEntryDetails();
    }

    Input getInput();

    Output getOutput();
}
