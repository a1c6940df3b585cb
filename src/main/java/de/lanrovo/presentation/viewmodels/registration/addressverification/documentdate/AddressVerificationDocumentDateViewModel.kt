/*
 * Validates a date typed as separate day, month and year strings for an address-verification
 * document and exposes the result as reactive streams. validateDate and submitDate push wrapped
 * inputs into one subject. That subject is deduplicated, passed through validateOrSubmit with
 * dateValidation as the condition, and shared, so every output stream sees the same
 * ValidationState sequence. Field flags, error visibility and button state are mapped from that
 * state, while showNextScreen pairs the stored document type with the submitted LocalDate. The
 * oldest accepted date is derived from the injected clock minus maximumDocumentAgeMillis.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documentdate

import de.lanrovo.presentation.viewmodels.registration.addressverification.documentdate.AddressVerificationDocumentDateViewModelContract.ValidationError
import androidx.lifecycle.ViewModel

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.ValidationDate

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import java.time.Clock
import java.time.DateTimeException
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import java.text.ParseException

import javax.inject.Inject

import kotlin.Pair

class AddressVerificationDocumentDateViewModel @Inject constructor(
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val clock: Clock,
    private val schedulerProvider: SchedulerProvider,
    // The time delta in milliseconds between now and the maximum document age. This is used to calculate the
    // maximum document date
    private val maximumDocumentAgeMillis: Long
) :
    ViewModel(),
    AddressVerificationDocumentDateViewModelContract,
    AddressVerificationDocumentDateViewModelContract.Input,
    AddressVerificationDocumentDateViewModelContract.Output {
    /**
     * Input and output both return this instance, so callers reach the same object through either
     * view.
     */
    override val input: AddressVerificationDocumentDateViewModelContract.Input = this
    override val output: AddressVerificationDocumentDateViewModelContract.Output = this

    private val dateSubject = PublishSubject.create<ValidationInput<ValidationDate>>()
    /**
     * Empty until setDocumentType is called. It is read only when a Submit state is mapped, so the
     * value current at that moment is the one paired with the date.
     */
    private var documentType = ""

    /**
     * Stream of the date input, which emits the corresponding [ValidationState] for each validated or submitted date.
     */
    private val dateValidationObservable = dateSubject.distinctUntilChanged()
        .validateOrSubmit(
            condition = ::dateValidation,
            delayScheduler = schedulerProvider.computation()
        ).share()

    override fun validateDate(date: ValidationDate) {
        dateSubject.onNext(ValidationInput.ValidationOnly(date))
    }

    override fun submitDate(date: ValidationDate) {
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        dateSubject.onNext(ValidationInput.Submit(date))
    }

    override fun setDocumentType(type: String) {
        documentType = type
    }

    /**
     * The day field is flagged for every Invalid error except InvalidMonth, including TooOld and
     * InvalidDate. For example, month "13" yields InvalidMonth, which gives day false, month true
     * and year false.
     */
    override fun dayIsInvalid(): Observable<Boolean> = dateValidationObservable.map {
        it is ValidationState.Invalid && it.data !is ValidationError.InvalidMonth || it is ValidationState.GenericHint
    }

    override fun monthIsInvalid(): Observable<Boolean> = dateValidationObservable.map {
        it is ValidationState.Invalid && it.data !is ValidationError.InvalidDay || it is ValidationState.GenericHint
    }

    override fun yearIsInvalid(): Observable<Boolean> = dateValidationObservable.map {
        // The year is not marked invalid when the error is caused by the day or the month
        (it is ValidationState.Invalid && it.data !is ValidationError.InvalidMonth && it.data !is ValidationError.InvalidDay) || it is ValidationState.GenericHint
    }

    override fun errorMessageIsVisible(): Observable<Boolean> = dateValidationObservable.map {
        it is ValidationState.Invalid || it is ValidationState.GenericHint
    }

    override fun headerDescriptionText(): Single<Text> {
        val formattedDocumentDate = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.MEDIUM)
            .format(maximumDocumentDate)

        return Single.just(
            Text.string(
                R.string.address_verification_document_date_subheader_format,
                formattedDocumentDate
            )
        )
    }

    override fun validationState(): Observable<ValidationState> = dateValidationObservable

    override fun nextButtonEnabled(): Observable<Boolean> = dateValidationObservable.map {
        it is ValidationState.Valid<*> || it is ValidationState.Submit<*>
    }

    /**
     * The cast relies on Submit states carrying the LocalDate produced as Valid data by
     * dateValidation.
     */
    override fun showNextScreen(): Observable<Pair<String, LocalDate>> = dateValidationObservable.ofType(ValidationState.Submit::class.java).map {
        documentType to it.data as LocalDate
    }

    /**
     * Recomputed on each read from the clock. Duration.toDays truncates, so an age of 90.5 days in
     * milliseconds subtracts 90 days.
     */
    private val maximumDocumentDate: LocalDate
        get() = LocalDate
            .now(clock)
            .minusDays(Duration.ofMillis(maximumDocumentAgeMillis).toDays())

    private fun dateValidation(date: ValidationDate, isFinal: Boolean): ValidationState {
        // Only a final submission with any empty field yields GenericHint, which flags all three
        // fields and shows the error message.
        if (isFinal && (date.day.isEmpty() || date.month.isEmpty() || date.year.isEmpty())) return ValidationState.GenericHint
        // While typing, incomplete input such as a year shorter than four characters stays
        // Unchecked, so no error appears mid-entry and the next button remains disabled.
        return if (date.day.isNotEmpty() && date.month.isNotEmpty() && date.year.length >= 4) {
            try {
                val (day, month, year) = Triple(
                    date.day.toInt(),
                    date.month.toInt(),
                    date.year.toInt()
                )

                // These range checks run before LocalDate.of so that an out-of-range day or month
                // flags only its own field. Day 31 with month 4 passes here, but LocalDate.of
                // throws DateTimeException, giving InvalidDate, which flags all three fields.
                if (day !in 1..31) return ValidationState.Invalid(ValidationError.InvalidDay)
                if (month !in 1..12) return ValidationState.Invalid(ValidationError.InvalidMonth)

                val value = LocalDate.of(year, month, day)
                val now = LocalDate.now(clock)
                val documentDate = maximumDocumentDate

                // Both bounds are inclusive: a date equal to maximumDocumentDate or to today is
                // Valid. A date older than the limit reports TooOld before the future check runs.
                if (value.isBefore(documentDate)) {
                    ValidationState.Invalid(ValidationError.TooOld)
                } else if (value.isAfter(now)) {
                    ValidationState.Invalid(ValidationError.InvalidDate)
                } else {
                    ValidationState.Valid(data = value)
                }
            } catch (ex: NumberFormatException) {
                ValidationState.Invalid(ValidationError.InvalidDate)
            } catch (ex: ParseException) {
                ValidationState.Invalid(ValidationError.InvalidDate)
            } catch (ex: ArrayIndexOutOfBoundsException) {
                ValidationState.Invalid(ValidationError.InvalidDate)
            } catch (ex: DateTimeException) {
                ValidationState.Invalid(ValidationError.InvalidDate)
            }
        } else {
            ValidationState.Unchecked
        }
    }
}
