/*
 * Declares what a KYC check view model exposes: one stream for error display, one for progress bar
 * visibility, and a None-typed stream that signals the move to the next screen.
 */
package de.lanrovo.kyc.webid.check;

import com.gojuno.koptional.None;

import io.reactivex.rxjava3.core.Observable;

public interface KycCheckViewModelContract {

    interface Output {
        Observable<Boolean> showErrorMessage();
        Observable<Boolean> progressBarIsVisible();
        Observable<None> showNextScreen();
    }

    Output getOutput();
}
