/*
 * Implements the shared bank account view model logic as RxJava streams. Entered account numbers
 * are cleaned and pushed into one subject, then validated through the injected IBAN strategy. The
 * resulting shared validation stream feeds the error, button and state outputs. Submit states
 * trigger the subclass's createSendReferenceAccountCall, and that call's loading events drive the
 * progress bar, the error dialog and, in subclasses, navigation.
 */
package de.lanrovo.presentation.viewmodels.bankaccount

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Locale

abstract class BaseBankAccountViewModel(
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    ibanValidationStrategy: IbanValidationStrategy,
    private val jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) : ViewModel(), BankAccountViewModelContract, BankAccountViewModelContract.Input,
    BankAccountViewModelContract.Output {

    /**
     * Normalises input so that validation and submission see the same form: removeSpaces runs
     * first, then letters are uppercased using the device's default locale.
     */
    private fun String.clean() = removeSpaces().uppercase(Locale.getDefault())

    /**
     * Relays each info click to showInfo subscribers. Because a PublishSubject does not replay,
     * clicks made before subscription are lost.
     */
    private val infoTextSubject = PublishSubject.create<None>()
    private val bankAccountSubject = PublishSubject.create<ValidationInput<String>>()

    /**
     * Built from every ValidationInput pushed by validateBankAccount and submitBankAccount, using
     * the strategy's validate. It is shared so that the many outputs subscribing to it do not each
     * run their own validation chain.
     */
    private val validationObservable: Observable<ValidationState> = bankAccountSubject
        .validateOrSubmit(ibanValidationStrategy::validate)
        .share()

    /**
     * Only Submit states start the network call. switchMap disposes the running call if a new
     * submit arrives before it finishes, and share stops the progress, error, button and
     * navigation outputs from each triggering their own call.
     */
    protected val submitObservable: Observable<LoadingEvent> = validationObservable
        .ofType(ValidationState.Submit::class.java)
        .switchMap { submit ->
            createSendReferenceAccountCall(submit.data as String)
                .applyLoadingEventState(None)
        }
        .share()

    override fun validateBankAccount(bankAccountNumber: String) {
        bankAccountSubject.onNext(ValidationInput.ValidationOnly(bankAccountNumber.clean()))
    }

    override fun submitBankAccount(bankAccountNumber: String) {
        bankAccountSubject.onNext(ValidationInput.Submit(bankAccountNumber.clean()))
    }

    override fun infoTextClicked() {
        infoTextSubject.onNext(None)
    }

    /**
     * Invalid and GenericHint both count as invalid, so a hint state also marks the IBAN as
     * invalid.
     */
    override fun ibanIsInvalid(): Observable<Boolean> {
        return validationObservable
            .map { it is ValidationState.Invalid || it is ValidationState.GenericHint }
    }

    /**
     * Enabled only while the latest validation is Valid or Submit and no submit is in progress.
     * startWithItem(true) lets combineLatest emit before any submit exists; for example, a Valid
     * state with no call yet gives true && true = true.
     */
    override fun nextButtonEnabled(): Observable<Boolean> {
        return Observable.combineLatest(
            validationObservable
                .map {
                    it is ValidationState.Valid<*> || it is ValidationState.Submit<*>
                },
            submitObservable
                .notInProgress()
                .startWithItem(true),
            BiFunction { isValid: Boolean, notInProgress: Boolean -> isValid && notInProgress }
        )
    }

    /**
     * Computes exactly the same value as nextButtonEnabled, for views that observe this output
     * instead.
     */
    override fun submitButtonEnabled(): Observable<Boolean> {
        return Observable.combineLatest(
            validationObservable
                .map {
                    it is ValidationState.Valid<*> || it is ValidationState.Submit<*>
                },
            submitObservable
                .notInProgress()
                .startWithItem(true),
            BiFunction { isValid: Boolean, notInProgress: Boolean -> isValid && notInProgress }
        )
    }

    /**
     * Shares its condition with ibanIsInvalid, so the message is shown for GenericHint as well as
     * Invalid.
     */
    override fun errorMessageIsVisible(): Observable<Boolean> {
        return validationObservable
            .map { it is ValidationState.Invalid || it is ValidationState.GenericHint }
    }

    override fun validationState(): Observable<ValidationState> {
        return validationObservable
    }

    override fun progressBarIsVisible(): Observable<Boolean> {
        return submitObservable.inProgress()
    }

    /**
     * Converts failures of the submit call into dialog types and hands each one to
     * trackErrorEventUseCase as well.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return submitObservable
            .failureToErrorDialogType()
            .trackErrorEvent(trackErrorEventUseCase::invoke)
    }

    override fun showInfo(): Observable<None> {
        return infoTextSubject
    }

    /**
     * Subclasses supply the call that sends the account; it is started once per Submit state and
     * receives the already cleaned number.
     */
    abstract fun createSendReferenceAccountCall(bankAccountNumber: String): Completable

    /**
     * Exposes only the region of the jurisdiction returned by the getter use case, converted to an
     * Observable.
     */
    override fun jurisdication(): Observable<Region> = jurisdictionGetterUseCase.jurisdiction()
        .map { it.region }
        .toObservable()

}
