/*
 * Exposes only one output for the manual address screen: an RxJava stream of Text for the help
 * center link.
 */
package de.lanrovo.presentation.viewmodels.manualaddress;

import de.lanrovo.coreandroid.ui.Text;

import io.reactivex.rxjava3.core.Observable;

/**
 * Contract for [RegistrationManualAddressViewModel].
 */
public interface RegistrationManualAddressViewModelContract {

    Output getOutput();

    public interface Output {

        Observable<Text> helpCenterLink();
    }
}
