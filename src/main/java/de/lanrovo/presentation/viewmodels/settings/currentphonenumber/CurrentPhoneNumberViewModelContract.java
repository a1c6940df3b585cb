/*
 * Splits the current phone number view model into inputs for the change click and the number to
 * show, and Rx outputs for starting the change, the number text and progress visibility.
 */
package de.lanrovo.presentation.viewmodels.settings.currentphonenumber;

import com.gojuno.koptional.None;

import io.reactivex.rxjava3.core.Observable;

public interface CurrentPhoneNumberViewModelContract {

    Input getInput();
    Output getOutput();

    interface Input {
        void changeClicked();
        void setPhoneNumber(String phone);
    }

    interface Output {
        /**
         * Emits koptional None as a value-less signal that the change process should start.
         */
        Observable<None> startChangeProcess();
        Observable<String> mobileNumber();
        Observable<Boolean> progressBarIsVisible();
    }
}
