package de.lanrovo.presentation.viewmodels.registration.common;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;

import io.reactivex.rxjava3.core.Observable;

/**
 * Every extending Output supplies the progress and error dialog streams; a screen without an error message or a next
 * button keeps the empty default of those streams.
 */
public interface RegistrationViewModelOutput {
    default Observable<Boolean> errorMessageIsVisible() {
        return Observable.empty();
    }
    Observable<Boolean> progressBarIsVisible();
    default Observable<Boolean> nextButtonEnabled() {
        return Observable.empty();
    }
    Observable<ErrorDialogType> showErrorDialog();
}
