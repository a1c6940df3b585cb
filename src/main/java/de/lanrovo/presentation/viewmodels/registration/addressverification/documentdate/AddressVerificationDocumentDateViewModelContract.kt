package de.lanrovo.presentation.viewmodels.registration.addressverification.documentdate

import de.lanrovo.common.models.ValidationState
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.models.ValidationDate

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.time.LocalDate

import kotlin.Pair

interface AddressVerificationDocumentDateViewModelContract {

    val input: Input
    val output: Output

    interface Input {

        /**
         * Validates if the input date is valid.
         *
         * @param date that the user has entered.
         */
        fun validateDate(date: ValidationDate)

        /**
         * Called when the next button is tapped. If the date is valid then the next screen is shown.
         *
         * @param date that the user has entered.
         */
        fun submitDate(date: ValidationDate)

        /**
         * Sets the type of the document that the user uses to verify their address. Is needed
         * to pass over to the next screen.
         *
         * @param type Word describing the type of verification document, e.g. "bank statement".
         */
        fun setDocumentType(type: String)
    }

    /**
     * How the field streams use these: InvalidDay marks only the day field and InvalidMonth only
     * the month field. InvalidDate and TooOld mark all three fields.
     */
    sealed class ValidationError {
        /**
         * Day parsed but outside 1..31.
         */
        object InvalidDay : ValidationError()

        /**
         * Month parsed but outside 1..12.
         */
        object InvalidMonth : ValidationError()

        /**
         * Non-numeric input, a date the month does not have, or a date after today.
         */
        object InvalidDate : ValidationError()

        /**
         * The date is before today minus the injected maximum document age.
         */
        object TooOld : ValidationError()
    }

    /**
     * Every stream here except headerDescriptionText is mapped from one shared validation stream.
     * Each entered date therefore yields one state, which all of them reflect.
     */
    interface Output {

        /**
         * A stream of boolean events that indicate whether or not the day text field is in an invalid state. This stream
         * is used to indicate it by the appearance of the text field.
         *
         * @return an observable that emits boolean values.
         */
        fun dayIsInvalid(): Observable<Boolean>

        /**
         * A stream of boolean events that indicate whether or not the month text field is in an invalid state. This stream
         * is used to indicate it by the appearance of the text field.
         *
         * @return an observable that emits boolean values.
         */
        fun monthIsInvalid(): Observable<Boolean>

        /**
         * A stream of boolean events that indicate whether or not the year text field is in an invalid state. This stream
         * is used to indicate it by the appearance of the text field.
         *
         * @return an observable that emits boolean values.
         */
        fun yearIsInvalid(): Observable<Boolean>

        /**
         * A stream of boolean events that indicate whether or not the error message is visible. This happens
         * when an invalid input has been entered or an incomplete form is submitted.
         *
         * @return an observable that emits boolean values.
         */
        fun errorMessageIsVisible(): Observable<Boolean>

        /**
         * @returns a single with the generated header description text based on the maximum document age
         */
        fun headerDescriptionText(): Single<Text>

        /**
         * A stream of the validation state for the date fields. If the input is valid, the state holds a
         * LocalDate object.
         *
         * @return an observable that emits the validation state of the inputs.
         */
        fun validationState(): Observable<ValidationState>

        /**
         * A stream that emits whether the next button should be enabled, based on whether the input provided is valid or invalid.
         *
         * @return an observable that emits boolean values for whether the next button should be enabled.
         */
        fun nextButtonEnabled(): Observable<Boolean>

        /**
         * A stream that emits when the next screen should be opened. Only emits when the submitted input is valid.
         *
         * @return an observable which emits the document type and the entered document date.
         */
        fun showNextScreen(): Observable<Pair<String, LocalDate>>
    }
}
