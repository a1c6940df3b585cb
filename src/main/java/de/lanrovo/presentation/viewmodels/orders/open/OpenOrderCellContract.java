/*
 * Describes an open order cell's view model. Callers push a SingleOrder and a TitleType through
 * Input.configure() and report taps through showTimelineDetailClicked(). The cell's display values
 * are read as RxJava Observables from Output.
 */
package de.lanrovo.presentation.viewmodels.orders.open;

import de.lanrovo.common.feature.models.OrderType;
import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.domain.model.orders.SingleOrder;
import de.lanrovo.presentation.models.PriceChangeIndicator;

import io.reactivex.rxjava3.core.Observable;

public interface OpenOrderCellContract {

    Input getInput();

    Output getOutput();

    public interface Input {
        void configure(SingleOrder order, TitleType titleType);

        void showTimelineDetailClicked();
    }

    public interface Output {

        Observable<Text> orderPrice();

        Observable<Text> currentPrice();

        Observable<PriceChangeIndicator> indicatorState();

        Observable<Text> title();

        Observable<Double> priceProgressAmount();

        Observable<String> sharesQuantity();

        Observable<String> showTimelineDetail();

        Observable<OrderType> orderType();
    }

    /**
     * Holds the two title choices that configure() accepts alongside the order.
     */
    public static enum TitleType {
        INSTRUMENT_NAME,
        ORDER_TYPE
    }
}
