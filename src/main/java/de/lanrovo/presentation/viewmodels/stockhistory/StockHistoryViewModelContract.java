/*
 * Declares the read side of the stock-history view model: a stream of section lists to render and
 * a stream of busy flags for a request in progress.
 */
package de.lanrovo.presentation.viewmodels.stockhistory;

import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockHistorySectionUiModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface StockHistoryViewModelContract {

    public interface Output {

        Observable<List<StockHistorySectionUiModel>> getLoadStockHistory();

        Observable<Boolean> getRequestInProgress();

    }

    Output getOutput();

}
