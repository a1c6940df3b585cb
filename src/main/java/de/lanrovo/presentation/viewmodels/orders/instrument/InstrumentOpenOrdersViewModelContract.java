/*
 * Exposes two output streams for an instrument's open orders: the instrument name as a String and
 * a list of OrderEntry items.
 */
package de.lanrovo.presentation.viewmodels.orders.instrument;

import de.lanrovo.presentation.viewmodels.orders.OrderEntry;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface InstrumentOpenOrdersViewModelContract {

    Output getOutput();

    interface Output {

        Observable<String> getInstrumentName();

        Observable<List<OrderEntry>> getOpenOrders();
    }
}
