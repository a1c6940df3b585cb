/*
 * Runs a phone-number entry screen with RxJava: UI calls push into subjects, each typed string is
 * paired with the latest region and sent into one shared validation stream, and validation results
 * of the submit kind start a call that a subclass supplies. The output streams derive button,
 * error, progress and navigation state from the shared validation and submit streams. A region
 * must be emitted, by the customer-country use case or by setRegion, before validate or submit
 * calls have any effect. The init subscriptions live in one CompositeDisposable that is cleared in
 * onCleared.
 */
package de.lanrovo.presentation.viewmodels.phonenumber

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.notInProgress
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract.Input
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract.MobileNumberResetSuccess
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract.Output
import de.lanrovo.presentation.viewmodels.phonenumber.PhoneNumberViewModelContract.PhoneNumber

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * Subclasses supply only createSubmitCall, and they may override the navigation outputs that
 * return empty streams here.
 */
abstract class BasePhoneNumberViewModel(
    private val phoneNumberValidator: PhoneNumberValidator,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val getFlagUrl: GetFlagUrl,
    customerPhoneNumberCountryUseCase: GetCustomerPhoneNumberCountryUseCase
) : ViewModel(), PhoneNumberViewModelContract, Input, Output {
    private val disposables = CompositeDisposable()
    private val agbClickSubject = PublishSubject.create<None>()
    /**
     * A BehaviorSubject replays the last region, so withLatestFrom and the prefix and flag outputs
     * get it even when they subscribe late.
     */
    private val regionSubject = BehaviorSubject.create<Region>()
    /**
     * A PublishSubject keeps nothing, so inputs sent while nothing observes validationObservable
     * are lost.
     */
    private val phoneNumberSubject = PublishSubject.create<ValidationInput<PhoneNumber>>()
    private val searchPrefixClickSubject = PublishSubject.create<None>()
    private val submitSubject = PublishSubject.create<String>()
    private val validateOnlySubject = PublishSubject.create<String>()

    /**
     * switchMap drops an unfinished validation when newer input arrives; share() lets every output
     * use one validation run per input.
     */
    private val validationObservable = phoneNumberSubject
        .switchMap(phoneNumberValidator::validate)
        .share()

    abstract fun createSubmitCall(e164PhoneNumber: String): Observable<LoadingEvent>
    
    /**
     * This must be declared after validationObservable, because property initializers run in order
     * and a reversed order would read null. switchMap drops the result of an earlier submit call
     * when a new submit state arrives.
     */
    protected val submitObservable: Observable<LoadingEvent> = validationObservable
        .ofType<ValidationState.Submit<String>>()
        .map { it.data }
        .switchMap(::createSubmitCall)
        .share()

    init {
        // The country use case seeds the region once; if it succeeds after setRegion, its region
        // replaces the user's choice.
        disposables += customerPhoneNumberCountryUseCase()
            .subscribeBy(
                onError = Timber::e,
                onSuccess = regionSubject::onNext
            )

        // withLatestFrom drops each number that arrives before any region, so an early validate
        // call does nothing.
        disposables += validateOnlySubject
            .withLatestFrom(regionSubject) { number, region ->
                ValidationInput.ValidationOnly(PhoneNumber(number, region))
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = phoneNumberSubject::onNext
            )

        disposables += submitSubject
            .withLatestFrom(regionSubject) { number, region ->
                ValidationInput.Submit(PhoneNumber(number, region))
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = phoneNumberSubject::onNext
            )
    }

    /**
     * Clearing disposes the three init subscriptions, so subjects can no longer feed the
     * validation stream after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    // Input
    override fun setRegion(region: Region) {
        regionSubject.onNext(region)
    }

    override fun validatePhoneNumber(phoneNumber: String) {
        validateOnlySubject.onNext(phoneNumber)
    }

    override fun submitPhoneNumber(phoneNumber: String) {
        submitSubject.onNext(phoneNumber)
    }

    /**
     * The click is tracked before the event is emitted to showAgbs observers.
     */
    override fun agbsClicked() {
        trackClickEventUseCase(TrackingClickEvent.TermsOfServiceButton)
        agbClickSubject.onNext(None)
    }

    override fun searchPrefixClicked() {
        trackClickEventUseCase(TrackingClickEvent.CountrySelectButton)
        searchPrefixClickSubject.onNext(None)
    }


    // Output
    override fun phoneNumberIsInvalid(): Observable<Boolean> = validationObservable.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }

    /**
     * startWithItem(true) treats the submit as idle before any call runs, so combineLatest can
     * emit after the first validation. For example, a Valid state with no submit gives true, and a
     * Submit state gives false while its call is in progress.
     */
    override fun nextButtonEnabled(): Observable<Boolean> {
        return Observable.combineLatest(
            validationObservable.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
            submitObservable.notInProgress().startWithItem(true),
            BiFunction { prevValid, submitNotInProgress ->
                prevValid && submitNotInProgress
            })
    }

    /**
     * Uses the same condition as phoneNumberIsInvalid, so an error is shown exactly when the
     * number is Invalid or a GenericHint.
     */
    override fun errorMessageIsVisible(): Observable<Boolean> {
        return validationObservable.map {
            it is ValidationState.Invalid || it is ValidationState.GenericHint
        }
    }

    override fun validationState(): Observable<ValidationState> = validationObservable

    /**
     * The region's numeric country code gets a plus sign, so a code of 49 becomes "+49".
     */
    override fun phoneNumberPrefix(): Observable<String> = regionSubject
        .map(phoneNumberValidator::getCountryCodeForRegion)
        .map { "+$it" }

    override fun phoneNumberFlagUrl(): Observable<String> = regionSubject
        .map { getFlagUrl(it) }

    override fun showAgbs(): Observable<None> = agbClickSubject

    override fun progressBarIsVisible(): Observable<Boolean> = submitObservable.inProgress()

    /**
     * Each failed submit event is mapped to a dialog type, and that type is tracked as an error
     * event.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> = submitObservable
        .failureToErrorDialogType()
        .trackErrorEvent { trackErrorEventUseCase(it) }

    /**
     * These defaults emit nothing, so the screen stays put unless a subclass overrides them.
     */
    override fun showRegistrationSmsCodeScreen(): Observable<Triple<String, String, Int?>> = Observable.empty()

    override fun showMobileNumberChangeSmsCodeScreen(): Observable<MobileNumberResetSuccess> = Observable.empty()

    override fun showMobileNumberResetSmsCodeScreen(): Observable<MobileNumberResetSuccess> = Observable.empty()

    /**
     * Only Normal loading events pass here, and their data is read as the String for the PIN
     * screen.
     */
    override fun showEnterPinScreen(): Observable<String> = submitObservable
        .ofType(LoadingEvent.Normal::class.java)
        .map { it.data as String }

    override fun showPrefixSearchScreen(): Observable<None> = searchPrefixClickSubject

    /**
     * The logic matches nextButtonEnabled, so both buttons stay in step.
     */
    override fun submitButtonEnabled(): Observable<Boolean> {
        return Observable.combineLatest(
            validationObservable.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
            submitObservable.notInProgress().startWithItem(true),
            BiFunction { prevValid, submitNotInProgress ->
                prevValid && submitNotInProgress
            })
    }

}
