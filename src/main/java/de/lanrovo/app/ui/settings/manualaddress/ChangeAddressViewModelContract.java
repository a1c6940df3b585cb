/*
 * Declares what a change-address view model exposes: RxJava streams of a flag URL, a country name
 * and a street-number-first flag.
 */
package de.lanrovo.app.ui.settings.manualaddress;

import io.reactivex.rxjava3.core.Observable;

public interface ChangeAddressViewModelContract {

    Output getOutput();

    interface Output {
        Observable<String> flagUrl();
        Observable<String> countryName();
        Observable<Boolean> showStreetNumberFirst();
    }
}
