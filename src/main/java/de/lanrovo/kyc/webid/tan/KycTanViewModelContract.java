/*
 * Defines the TAN screen's view model contract. It is split into inputs the view calls and
 * observable outputs the view subscribes to, and TanState names the three stages of a TAN
 * submission.
 */
package de.lanrovo.kyc.webid.tan;

import com.gojuno.koptional.None;

import io.reactivex.rxjava3.core.Observable;

public interface KycTanViewModelContract {

    interface Input {

        void setParameters(String recoveryKey);

        void setTan(String tan);

        void cancelClicked();
    }

    interface Output {

        Observable<TanState> submitTanState();

        Observable<None> closeDialog();

        Observable<None> showNextScreen();

        Observable<Boolean> progressBarIsVisible();
    }

    Input getInput();

    Output getOutput();

    enum TanState {
        LOADING,
        SUCCESS,
        FAILURE,
    }

}
