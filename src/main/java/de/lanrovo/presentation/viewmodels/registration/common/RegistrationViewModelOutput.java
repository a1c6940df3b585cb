package de.lanrovo.presentation.viewmodels.registration.common;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;

import io.reactivex.rxjava3.core.Observable;

/**
 * Every extending Output, such as the experience one, must supply all four streams.
 */
public interface RegistrationViewModelOutput {
    Observable<Boolean> errorMessageIsVisible();
    Observable<Boolean> progressBarIsVisible();
    Observable<Boolean> nextButtonEnabled();
    Observable<ErrorDialogType> showErrorDialog();
}
