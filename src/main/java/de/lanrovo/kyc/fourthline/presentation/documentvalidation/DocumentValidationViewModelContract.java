/*
 * Defines the validation ViewModel's API. Input takes the document number, the issue and expiry
 * dates and submit clicks, and Output exposes one error flag per field, a proceed-enabled flag and
 * a proceed event.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation;

import de.lanrovo.common.tooling.rx.Consumable;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public interface DocumentValidationViewModelContract {

    Input getInput();

    Output getOutput();

    interface Input {
        void documentNumber(String documentNumber);
        void documentIssueDate(DateInput documentIssueDate);
        void documentExpiryDate(DateInput documentExpiryDate);
        void submitButtonClicked();
    }

    interface Output {
        Observable<Boolean> getShowDocumentNumberError();
        Observable<Boolean> getShowIssueDateError();
        Observable<Boolean> getShowExpiryDateError();
        Observable<Boolean> getProceedToNextStepEnabled();

        /**
         * A one-off event with no data, separate from the enabled flag above.
         */
        Observable<Consumable<Unit>> getProceedToNextStep();
    }
}
