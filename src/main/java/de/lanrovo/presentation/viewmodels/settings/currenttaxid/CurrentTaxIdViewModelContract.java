/*
 * Declares a view model with one input, setTaxId, and one output, an Observable of tax ID strings.
 */
package de.lanrovo.presentation.viewmodels.settings.currenttaxid;

import io.reactivex.rxjava3.core.Observable;

public interface CurrentTaxIdViewModelContract {

    Input getInput();
    Output getOutput();

    interface Input {
        void setTaxId(String taxId);
    }

    interface Output {
        Observable<String> taxId();
    }
}
