/*
 * Splits the order-mode selection screen into two halves, which getInput and getOutput expose.
 * Input carries user events that return nothing, and Output holds the Observables the view
 * subscribes to. Streams typed as None carry only a signal, with no payload to read.
 */
package de.lanrovo.presentation.viewmodels.trade.ordermodeselection;

import com.gojuno.koptional.None;

import de.lanrovo.common.feature.models.OrderMode;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface OrderModeSelectionViewModelContract {
    public interface Input {
        void disclaimerTextClicked();

        void marketPriceSelected();

        void limitPriceSelected();

        void stopPriceSelected();

        void openCreateSavingsPlanClicked();
    }

    public interface Output {
        Observable<List<OrderMode>> supportedModes();

        Observable<None> showDisclaimerText();

        Observable<String> showSavingsPlanCreateScreen();

        Observable<None> showStopSellPriceScreen();

        Observable<None> showLimitSellPriceScreen();

        Observable<None> showStopBuyPriceScreen();

        Observable<None> showLimitBuyPriceScreen();

        Observable<None> showMarketPriceScreen();

        Observable<Boolean> showSavingsPlan();
    }

    OrderModeSelectionViewModelContract.Input getInput();

    OrderModeSelectionViewModelContract.Output getOutput();
}
