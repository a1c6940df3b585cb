/*
 * Describes a footer view model whose only output is an Observable of the cash text.
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import io.reactivex.rxjava3.core.Observable;

public interface InstrumentListFooterViewModelContract {
    interface Output {
        public Observable<String> getCash();
    }

    Output getOutput();
}
