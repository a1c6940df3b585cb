/*
 * Validates a birthdate typed as separate day, month and year strings and sends it for
 * registration. Each validate or submit call pushes a ValidationInput into one subject, and
 * validateOrSubmit, given the computation scheduler, turns it into a shared stream of
 * ValidationState through dateValidation. Submit states feed a second shared stream that sends the
 * date through the repository and wraps the reply in loading events. The output methods map these
 * two streams to field error flags, button state, progress, navigation and error dialogs.
 */
package de.lanrovo.presentation.viewmodels.registration.birthdate

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.repository.user.RegistrationRepository
import de.lanrovo.presentation.kotlinextensions.calculateAge
import de.lanrovo.presentation.models.ValidationDate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject

class RegistrationBirthdateViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    schedulerProvider: SchedulerProvider
) : ViewModel(),
    BirthdateViewModelContract,
    BirthdateViewModelContract.Input,
    BirthdateViewModelContract.Output {

    /**
     * The class implements the contract and both of its sides itself, so input and output simply
     * return this.
     */
    override val input: BirthdateViewModelContract.Input = this
    override val output: BirthdateViewModelContract.Output = this

    /**
     * A PublishSubject emits only to current subscribers, so inputs pushed before the view
     * subscribes are not replayed.
     */
    private val dateSubject = PublishSubject.create<ValidationInput<ValidationDate>>()
    /**
     * distinctUntilChanged drops an input equal to the previous one, and share lets every output
     * mapping use one upstream subscription, so dateValidation runs once per input.
     */
    private val dateValidationObservable: Observable<ValidationState> = dateSubject
        .distinctUntilChanged()
        .validateOrSubmit(this::dateValidation, delayScheduler = schedulerProvider.computation())
        .share()

    /**
     * switchMap drops the previous request's stream when a new Submit arrives, and share keeps
     * progress, success and error observers on the same request.
     */
    private val submitObservable = dateValidationObservable
        .ofType(ValidationState.Submit::class.java)
        .switchMap { submit ->
            registrationRepository.sendBirthday((submit.data as ValidationDate).toString())
                .applyLoadingEventState(None)
        }
        .share()

    /**
     * With withEmptyInputValidation set, any empty field yields GenericHint; without it,
     * incomplete input falls through to Unchecked.
     */
    private fun dateValidation(date: ValidationDate, withEmptyInputValidation: Boolean) =
        when {
            withEmptyInputValidation
            && (date.day.isEmpty() || date.month.isEmpty() || date.year.isEmpty()) -> ValidationState.GenericHint
            /* is year complete (yyyy) */
            date.day.isNotEmpty() && date.month.isNotEmpty() && date.year.length >= 4 -> {
                try {
                    val day = date.day.toInt()
                    // Month "12" becomes 11 and passes, while "13" becomes 12 and gives
                    // InvalidMonth.
                    val month = date.month.toInt() - 1 // calendar month starts at 0
                    val year = date.year.toInt()

                    // The day is only checked against 1..31, not against the length of the given
                    // month.
                    if (day !in 1..31) {
                        ValidationState.Invalid(BirthdateViewModelContract.ValidationError.InvalidDay)
                    } else if (month !in 0..11) {
                        ValidationState.Invalid(BirthdateViewModelContract.ValidationError.InvalidMonth)
                    } else {
                        val calendar = Calendar.getInstance()
                        // The Calendar keeps the current time of day, and a day past the month's
                        // end rolls over into the next month instead of failing.
                        calendar[year, month] = day
                        val inputDate = calendar.time

                        val currentDate = Calendar.getInstance().time
                        if (inputDate >= currentDate) {
                            ValidationState.Invalid(BirthdateViewModelContract.ValidationError.DateInFuture)
                        } else {
                            val age = inputDate.calculateAge()
                            // Years before 1900 are rejected, carrying the computed age and year
                            // for the message.
                            if (year < 1900) {
                                ValidationState.Invalid(BirthdateViewModelContract.ValidationError.UnlikelyAge(age, year))
                            } else {
                                // yearsUntilAdult picks the case: age 17 gives 1
                                // (TooYoungNextYear), age 10 gives 8 (TooYoungOneYearOld), age 0
                                // gives 18 (TooYoungMultipleYears), and any age of 18 or more is
                                // Valid.
                                when (val yearsUntilAdult = 18 - age) {
                                    in Int.MIN_VALUE..0 -> ValidationState.Valid(date)
                                    1 -> ValidationState.Invalid(
                                        BirthdateViewModelContract.ValidationError.TooYoungNextYear(age, yearsUntilAdult)
                                    )
                                    in 2..16 -> ValidationState.Invalid(
                                        BirthdateViewModelContract.ValidationError.TooYoungOneYearOld(age, yearsUntilAdult)
                                    )
                                    else -> ValidationState.Invalid(
                                        BirthdateViewModelContract.ValidationError.TooYoungMultipleYears(age, yearsUntilAdult)
                                    )
                                }
                            }
                        }
                    }
                } catch (e: NumberFormatException) {
                    // toInt throws NumberFormatException on non-numeric text such as day "1a".
                    ValidationState.Invalid(BirthdateViewModelContract.ValidationError.InvalidDate)
                } catch (e: ParseException) {
                    ValidationState.Invalid(BirthdateViewModelContract.ValidationError.InvalidDate)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    ValidationState.Invalid(BirthdateViewModelContract.ValidationError.InvalidDate)
                }
            }
            else -> {
                ValidationState.Unchecked
            }
        }

    override fun validateBirthdate(
        validationDate: ValidationDate
    ) = dateSubject.onNext(ValidationInput.ValidationOnly(validationDate))

    override fun submitBirthdate(
        validationDate: ValidationDate
    ) {
        // The click is tracked on every press, before the input is validated.
        trackClickEventUseCase(TrackingClickEvent.NextButton)
        dateSubject.onNext(ValidationInput.Submit(validationDate))
    }

    /**
     * Any Invalid except InvalidMonth marks the day, so age and future-date errors highlight every
     * field.
     */
    override fun dayIsInvalid() = dateValidationObservable
        .map {
            it is ValidationState.Invalid && it.data !is BirthdateViewModelContract.ValidationError.InvalidMonth
                // or generic hint if a field is empty
                || it is ValidationState.GenericHint
        }

    override fun monthIsInvalid() = dateValidationObservable
        .map {
            it is ValidationState.Invalid && it.data !is BirthdateViewModelContract.ValidationError.InvalidDay
                // or generic hint if a field is empty
                || it is ValidationState.GenericHint
        }

    /**
     * Only errors that belong to neither day nor month alone mark the year.
     */
    override fun yearIsInvalid() = dateValidationObservable
        .map {
            it is ValidationState.Invalid
                && it.data !is BirthdateViewModelContract.ValidationError.InvalidMonth
                && it.data !is BirthdateViewModelContract.ValidationError.InvalidDay
                // or generic hint
                || it is ValidationState.GenericHint
        }

    /**
     * combineLatest emits once both sources have emitted, and startWithItem(true) lets the button
     * enable before any request. It stays enabled only while the state is valid and no request is
     * in progress.
     */
    override fun nextButtonEnabled() = Observable.combineLatest(
        dateValidationObservable.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
        submitObservable.notInProgress().startWithItem(true),
        BiFunction<Boolean, Boolean, Boolean> { validationState, replyState -> validationState && replyState }
    )

    override fun errorMessageIsVisible() = dateValidationObservable
        .map {
            it is ValidationState.Invalid || it is ValidationState.GenericHint
        }

    override fun validationState() = dateValidationObservable

    /**
     * Navigation follows each successful send, whose result carries None.
     */
    override fun showNextFragment() = submitObservable.isSuccess(None::class.java)

    override fun progressBarIsVisible() = submitObservable.inProgress()

    /**
     * Each failed send is mapped to a dialog type and also reported through the error tracking use
     * case.
     */
    override fun showErrorDialog() = submitObservable.failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)
}
