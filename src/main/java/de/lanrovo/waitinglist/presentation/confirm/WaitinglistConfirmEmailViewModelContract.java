/*
 * Defines the confirm-email view model as separate Input and Output interfaces. The screen feeds
 * the email, the country and user actions in. It observes progress, navigation, resend and
 * not-validated notices, and error dialogs as Observables.
 */
package de.lanrovo.waitinglist.presentation.confirm;

import com.gojuno.koptional.None;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;

import io.reactivex.rxjava3.core.Observable;

public interface WaitinglistConfirmEmailViewModelContract {
    Input getInput();

    Output getOutput();

    interface Input {
        void setEmail(String email);

        void setCountry(String country);

        void validateConfirmationState();

        void resendEmailClicked();
    }

    interface Output {
        Observable<Boolean> progressBarIsVisible();

        Observable<com.gojuno.koptional.None> showNextScreen();

        Observable<None> showEmailResendInfo();

        Observable<None> showNotValidatedInfo();

        Observable<ErrorDialogType> showErrorDialog();
    }
}
