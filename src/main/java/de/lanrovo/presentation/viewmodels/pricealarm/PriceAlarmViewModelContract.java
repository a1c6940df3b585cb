/*
 * Splits the price-alarm view model into two sides. Through Input, callers set the instrument and
 * exchange, report typed amounts, and set or delete alarms. Output exposes RxJava Observables for
 * button state, formatted current price, change indicator, instrument name, alarm list and scale
 * amount.
 */
package de.lanrovo.presentation.viewmodels.pricealarm;

import de.lanrovo.presentation.models.PriceChangeIndicator;
import de.lanrovo.presentation.viewmodels.pricealarm.entities.PriceAlarmEntry;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PriceAlarmViewModelContract {

    public interface Input {
        void configureWith(String instrumentId, String exchangeId);

        void deletePriceAlarm(String alarmId);

        void enteredAmount(double amount);

        void setPriceAlarm(double amount);
    }

    public interface Output {
        Observable<Boolean> buttonEnabled();

        Observable<String> formattedCurrentPriceValue();

        Observable<PriceChangeIndicator> indicatorState();

        Observable<String> instrumentName();

        Observable<List<PriceAlarmEntry>> priceAlarmList();

        Observable<Integer> scaleAmount();
    }

    Input getInput();

    Output getOutput();
}
