/*
 * Describes the shares name registration screen's view model. The screen reports the toggle state
 * and submit clicks, and it observes RxJava streams for progress, errors, the toggle, whether
 * submit is enabled, and navigation onward.
 */
package de.lanrovo.presentation.viewmodels.settings.sharesnameregistration;

import com.gojuno.koptional.None;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;

import io.reactivex.rxjava3.core.Observable;

public interface SharesNameRegistrationViewModelContract {

    Input getInput();

    Output getOutput();

    interface Input {
        void activateSharesNameRegistration(boolean active);

        void submitClicked();
    }

    interface Output {
        Observable<Boolean> progressBarIsVisible();

        Observable<ErrorDialogType> showErrorDialog();

        Observable<Boolean> sharesNameRegistrationActivated();

        Observable<Boolean> submitButtonEnabled();

        Observable<None> showNextScreen();
    }
}
