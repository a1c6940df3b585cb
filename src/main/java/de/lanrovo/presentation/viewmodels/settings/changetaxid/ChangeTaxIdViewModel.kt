/*
 * Drives the change-tax-ID screen with RxJava streams. In init, the user's jurisdiction is turned
 * into a validation strategy and a region-specific placeholder text. Each typed or submitted tax
 * ID is normalised and validated with the latest strategy. Submit results go on to the repository
 * call, and its loading state feeds the progress, success, error-dialog and button outputs. The
 * validation and submit chains are shared, so all outputs subscribed to them see one upstream run
 * rather than one per subscriber.
 */
package de.lanrovo.presentation.viewmodels.settings.changetaxid

import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.repository.user.TaxIdChangeRepository
import de.lanrovo.presentation.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class ChangeTaxIdViewModel @Inject constructor(
    private val taxIdChangeRepository: TaxIdChangeRepository,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    schedulerProvider: SchedulerProvider,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase,
    taxIdValidationStrategyFactory: TaxIdValidationStrategyFactory
) : BaseViewModel(), ChangeTaxIdViewModelContract, ChangeTaxIdViewModelContract.Input,
    ChangeTaxIdViewModelContract.Output {

    /**
     * Input and output are this same instance, so callers reach every call and stream through one
     * object.
     */
    override val input: ChangeTaxIdViewModelContract.Input = this
    override val output: ChangeTaxIdViewModelContract.Output = this

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject keeps the latest strategy for withLatestFrom; until the jurisdiction has
     * produced one, validation inputs have nothing to pair with.
     */
    private val taxIdValidationStrategySubject = BehaviorSubject.create<TaxIdValidationStrategy>()

    private val taxIdSubject = PublishSubject.create<ValidationInput<String>>()
    /**
     * withLatestFrom drops any input that arrives before a strategy exists. switchMap discards a
     * pending validation when newer input comes in. validateOrSubmit runs strategy.validate and is
     * given the computation scheduler for its delays. share() stops each output from re-running
     * this chain.
     */
    private val validationObservable = taxIdSubject
        .withLatestFrom(taxIdValidationStrategySubject)
        .switchMap { (input, strategy) ->
            Observable.just(input).validateOrSubmit(
                strategy::validate,
                delayScheduler = schedulerProvider.computation()
            )
        }
        .share()

    private val taxIdPlaceholderOutput = BehaviorSubject.create<Text>()

    /**
     * Only Submit states reach the repository, and switchMap drops an unfinished request when a
     * new submit arrives. The loading-event wrapper is what the progress, success, error-dialog
     * and button outputs read.
     */
    private val submitObservable = validationObservable
        .ofType(ValidationState.Submit::class.java)
        .switchMap { taxIdChangeRepository.setNewTaxId(it.data as String).applyLoadingEventState(None) }
        .share()

    init {
        // setup jurisdiction data flow
        val jurisdictionSubject = BehaviorSubject.create<Jurisdiction>()
        // The jurisdiction is bound once into this subject, which then feeds both the strategy
        // chain and the placeholder chain.
        jurisdictionGetterUseCase.jurisdiction().bind(jurisdictionSubject)

        // setup validation strategy flow acc. to the given jurisdiction
        jurisdictionSubject.map { taxIdValidationStrategyFactory.createFor(jurisdiction = it) }
            .bind(taxIdValidationStrategySubject)

        // setup placeholder flow acc. to the given jurisdiction
        jurisdictionSubject.map { Text.string(getTaxIdPlaceholderRes(it.region)) }.bind(taxIdPlaceholderOutput)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Tracks the click before pushing a Submit input. Normalisation is the same as in
     * validateTaxId, so for example "ab12" becomes "AB12" on both paths.
     */
    override fun submitTaxId(taxId: String) {
        trackClickEventUseCase.invoke(TrackingClickEvent.ActionButton)
        taxIdSubject.onNext(ValidationInput.Submit(taxId.removeSpaces().uppercase()))
    }

    override fun validateTaxId(taxId: String) {
        taxIdSubject.onNext(ValidationInput.ValidationOnly(taxId.removeSpaces().uppercase()))
    }

    override fun progressBarIsVisible(): Observable<Boolean> = submitObservable.inProgress()

    override fun taxIdIsInvalid(): Observable<Boolean> =
        validationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    /**
     * This uses the same condition as taxIdIsInvalid: both Invalid and GenericHint (an empty
     * submit) count as showing the error.
     */
    override fun errorMessageIsVisible(): Observable<Boolean> =
        validationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    override fun validationState(): Observable<ValidationState> = validationObservable

    override fun showChangeTaxIdSuccessScreen(): Observable<None> = submitObservable.isSuccess(None::class.java)

    /**
     * The submit side starts with true, so the button can enable before any request. The
     * validation side has no start value, so nothing is emitted until the first input is
     * validated. For example, a Valid state while a request is loading gives true && false =
     * false.
     */
    override fun submitButtonEnabled(): Observable<Boolean> =
        Observable.combineLatest(
            (validationObservable.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> }),
            submitObservable.notInProgress().startWithItem(true),
            BiFunction<Boolean, Boolean, Boolean> { taxIdValid, submitNotInProgress -> taxIdValid && submitNotInProgress }
        )

    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return submitObservable
            .failureToErrorDialogType()
            .trackErrorEvent { trackErrorEventUseCase.invoke(errorEvent = it) }
    }

    override fun taxIdPlaceholder(): Observable<Text> = taxIdPlaceholderOutput

    /**
     * Maps the region to a placeholder string resource. Any region other than the five listed
     * falls back to the German placeholder.
     */
    private fun getTaxIdPlaceholderRes(region: Region): Int = when (region) {
        Region.DE -> R.string.tax_id_change_new_tax_id_placeholder_de
        Region.AT -> R.string.tax_id_change_new_tax_id_placeholder_at
        Region.FR -> R.string.tax_id_change_new_tax_id_placeholder_fr
        Region.IT -> R.string.tax_id_change_new_tax_id_placeholder_it
        Region.ES -> R.string.tax_id_change_new_tax_id_placeholder_es
        else -> R.string.tax_id_change_new_tax_id_placeholder_de
    }

}
