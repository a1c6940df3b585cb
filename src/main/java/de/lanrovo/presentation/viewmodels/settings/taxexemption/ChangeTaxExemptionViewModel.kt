/*
 * Collects a tax exemption amount, a validity period, an acknowledgement flag and tax parameters
 * from the screen. It validates every combination of their latest values and, on submit, sends the
 * most recent valid combination to the order exemption use case. Setter calls feed subjects, and
 * one shared validation stream drives the button, error message and validation outputs. One shared
 * submit stream drives progress, the error dialog and the success screen. No validation result
 * exists until bind and all three setters have each been called at least once.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.interactor.exemption.SetOrderExemptionUseCase
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.model.user.ExemptionOrderResult
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModelContract.Input
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModelContract.Output
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModelContract.TaxExemptionValidUntil
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModelContract.TaxParameters
import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModelContract.ValidationError

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class ChangeTaxExemptionViewModel @Inject constructor(
    private val setOrderExemptionUseCase: SetOrderExemptionUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val phoneNumberUseCase: SecurePhoneNumberUseCase,
) : ViewModel(), ChangeTaxExemptionViewModelContract, Input, Output {

    /**
     * The view model serves as both halves of its contract, so callers reach the same instance
     * through input and output.
     */
    override val input: Input = this
    override val output: Output = this

    /**
     * Used only to format the minimum and maximum shown in validation errors, with no decimal
     * places and a euro suffix.
     */
    private val taxExemptionFormatter = SimpleNumberFormatter(
        decimals = Decimals.None,
        suffix = Suffix.Euro,
    )

    // Output

    private val infoTextSubject = PublishSubject.create<None>()
    /**
     * Click subjects are publish subjects, so clicks made while nobody is subscribed are dropped
     * rather than replayed.
     */
    private val confirmationDescriptionClickedSubject = PublishSubject.create<None>()

    /**
     * Carries submit taps, and each tap restarts the submit chain below.
     */
    private val submitTaxExemptionSubject = PublishSubject.create<None>()

    // Input

    private val taxExemptionValueInputSubject = BehaviorSubject.create<Double>()
    /**
     * Input subjects keep their latest value so that combineLatest can recompute validation
     * whenever any one of them changes.
     */
    private val validUntilSubject = BehaviorSubject.create<TaxExemptionValidUntil>()
    private val informationAcknowledgedSubject = BehaviorSubject.create<Boolean>()
    private val taxSettingsParameterSubject = BehaviorSubject.create<TaxParameters>()

    /**
     * Computed once at construction and reused both for submission and for endOfYear.
     */
    private val endOfYearDate = getEndOfCurrentYear()

    /**
     * combineLatest emits only after all four subjects have a value. replayingShare runs one
     * validation for all subscribers and hands the latest result to late ones, and the submit
     * chain relies on this to read the current state.
     */
    private val taxExemptionDataResult: Observable<TaxInputResult> =
        Observable.combineLatest(
            taxExemptionValueInputSubject,
            validUntilSubject,
            informationAcknowledgedSubject,
            taxSettingsParameterSubject,
        ) { taxExemptionInput: Double, validUntil: TaxExemptionValidUntil, informationAcknowledged: Boolean, taxParameters: TaxParameters ->
            validateInput(
                taxExemptionInput = taxExemptionInput,
                informationAcknowledged = informationAcknowledged,
                validUntil = validUntil,
                taxParameters = taxParameters,
            )
        }.replayingShare()

    /**
     * The lambdas read validTaxOutput only when a tap arrives, after construction has finished, so
     * it can be declared below. take(1) reads the replayed latest result; if that result is
     * invalid, ofType drops it and the request waits for the next valid result. share lets outputs
     * subscribed at the same time observe one request instead of each starting its own.
     */
    private val submitObservable = submitTaxExemptionSubject
        .switchMap { validTaxOutput.take(1) }
        .switchMap { taxExemptionData ->
            setOrderExemption(taxExemptionData)
        }
        .share()

    /**
     * Keeps only valid results and unwraps their data for submission.
     */
    private val validTaxOutput: Observable<TaxExemptionData> =
        taxExemptionDataResult
            .ofType(TaxInputResult.Valid::class.java)
            .map { it.data }

    private fun validateInput(
        taxExemptionInput: Double,
        informationAcknowledged: Boolean,
        validUntil: TaxExemptionValidUntil,
        taxParameters: TaxParameters,
    ): TaxInputResult {
        return validateTaxExemption(
            TaxExemptionData(
                taxExemptionInput = taxExemptionInput,
                validUntil = validUntil,
                informationAcknowledged = informationAcknowledged,
                taxParameters = taxParameters,
            )
        )
    }

    private fun setOrderExemption(taxExemptionData: TaxExemptionData): Observable<LoadingEvent> {
        // The amount is sent as a scaled BigDecimal. UntilAnotherOrder sends a null end date, and
        // UntilEndOfYear sends the date computed at construction.
        return setOrderExemptionUseCase(
            amount = taxExemptionData.taxExemptionInput.toScaledBigDecimal(),
            validUntilDatetime = when (taxExemptionData.validUntil) {
                TaxExemptionValidUntil.UntilEndOfYear -> endOfYearDate
                TaxExemptionValidUntil.UntilAnotherOrder -> null
            },
        ).applyLoadingEventState()
    }

    // Input

    override fun bind(parameters: TaxParameters) {
        taxSettingsParameterSubject.onNext(parameters)
    }

    override fun infoTextClicked() {
        infoTextSubject.onNext(None)
    }

    override fun confirmationDescriptionClicked() {
        confirmationDescriptionClickedSubject.onNext(None)
    }

    override fun setValidUntil(validUntil: TaxExemptionValidUntil) {
        validUntilSubject.onNext(validUntil)
    }

    override fun setConfirmationDescription(isChecked: Boolean) {
        informationAcknowledgedSubject.onNext(isChecked)
    }

    override fun setTaxExemptionValue(amountText: Double) {
        taxExemptionValueInputSubject.onNext(amountText)
    }

    override fun submitTaxExemption() {
        // The click is tracked on every call, before the tap is emitted and whether or not the
        // input is valid.
        trackClickEventUseCase(TrackingClickEvent.ActionButton)
        submitTaxExemptionSubject.onNext(None)
    }

    // Output

    override fun showInfoDialog(): Observable<None> =
        infoTextSubject

    override fun showConfirmationDescriptionInfo(): Observable<None> =
        confirmationDescriptionClickedSubject

    override fun endOfYear(): BehaviorSubject<Date> {
        // Each call returns a new subject seeded with the same date.
        return BehaviorSubject.createDefault(endOfYearDate)
    }

    private fun getEndOfCurrentYear(): Date {
        // Only month and day are changed, so the year and time of day come from now. Created on 3
        // March at 14:05, the result is 31 December of that year at 14:05.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.set(Calendar.DAY_OF_MONTH, 31)
        return calendar.time
    }

    override fun progressBarIsVisible(): Observable<Boolean> =
        submitObservable.inProgress()

    override fun showErrorDialog(): Observable<ErrorDialogType> =
        submitObservable.failureToErrorDialogType()
            .trackErrorEvent(trackErrorEventUseCase::invoke)

    override fun showSuccessScreen(): Observable<Pair<ExemptionOrderResult, String>> =
        submitObservable.isSuccess<ExemptionOrderResult>()
            .map {
                // If no phone number is stored, the success screen receives an empty string.
                it to phoneNumberUseCase.read().orEmpty()
            }

    /**
     * The button is enabled only while the latest result is valid and no request is running.
     * startWithItem(true) treats the time before any submit as not in progress, so the button can
     * be enabled before the first tap. It still emits nothing until validation has produced its
     * first result.
     */
    override fun submitButtonEnabled(): Observable<Boolean> =
        Observable.combineLatest(
            taxExemptionDataResult.map { result -> result is TaxInputResult.Valid },
            submitObservable.notInProgress().startWithItem(true)
        ) { inputValid: Boolean, notInProgress: Boolean ->
            inputValid && notInProgress
        }

    /**
     * Only Invalid-type results show a message, while Unchecked results disable submission
     * silently.
     */
    override fun errorMessageIsVisible(): Observable<Boolean> =
        taxExemptionDataResult
            .map { result ->
                result is TaxInputResult.Invalid && result.type == InvalidType.Invalid
            }

    override fun validationState(): Observable<TaxInputResult> = taxExemptionDataResult

    private fun validateTaxExemption(taxExemptionData: TaxExemptionData): TaxInputResult {
        // A zero amount is treated as an empty editor.
        val isEditorEmpty = taxExemptionData.taxExemptionInput == 0.0
        val isMinimumEmpty = taxExemptionData.taxParameters.minimum == 0

        // Order matters: an unacknowledged form is Unchecked before any amount check runs. With
        // minimum 100, acknowledgement given and amount 0, the second branch returns Valid and the
        // range checks are skipped. With minimum 0, the same zero amount is Unchecked.
        return when {
            (isEditorEmpty && isMinimumEmpty) || !taxExemptionData.informationAcknowledged -> TaxInputResult.Invalid(
                type = InvalidType.Unchecked
            )
            isEditorEmpty && !isMinimumEmpty -> TaxInputResult.Valid(taxExemptionData)
            else -> validState(taxExemptionData)
        }
    }

    private fun validState(taxExemptionData: TaxExemptionData): TaxInputResult {
        val taxParameters = taxExemptionData.taxParameters
        // toInt truncates toward zero, so 250.7 becomes 250 for the current and minimum checks.
        val taxExemptionInputValue = taxExemptionData.taxExemptionInput.toInt()
        return when {
            // An amount equal to the current value after truncation is Unchecked, which disables
            // submission without a message.
            taxExemptionInputValue == taxParameters.current ->
                TaxInputResult.Invalid(InvalidType.Unchecked)
            // With minimum 100, an amount of 99.9 truncates to 99 and fails here.
            taxExemptionInputValue < taxParameters.minimum -> {
                val minimumValue = taxExemptionFormatter.format(taxParameters.minimum)
                TaxInputResult.Invalid(InvalidType.Invalid, data = ValidationError.NotEnough(minimumValue))
            }
            // Compares the untruncated amount: with maximum 1000, an amount of 1000.5 fails here
            // even though it truncates to 1000.
            taxExemptionData.taxExemptionInput > taxParameters.maximum -> {
                val maxValue = taxExemptionFormatter.format(taxParameters.maximum)
                TaxInputResult.Invalid(InvalidType.Invalid, data = ValidationError.TooMuch(maxValue))
            }
            else -> TaxInputResult.Valid(taxExemptionData)
        }
    }

    /**
     * Snapshot of one combination of inputs; a valid snapshot is what gets submitted.
     */
    data class TaxExemptionData(
        val taxExemptionInput: Double,
        val validUntil: TaxExemptionValidUntil,
        val informationAcknowledged: Boolean,
        val taxParameters: TaxParameters,
    )

    sealed class TaxInputResult {
        data class Valid(val data: TaxExemptionData) : TaxInputResult()
        /**
         * data carries the formatted limit for range errors and is null for Unchecked results.
         */
        data class Invalid(val type: InvalidType, val data: ValidationError? = null) : TaxInputResult()
    }

    /**
     * Decides visibility: Unchecked disables submission without a message, and Invalid also shows
     * the error message.
     */
    enum class InvalidType {
        Unchecked,
        Invalid,
    }
}
