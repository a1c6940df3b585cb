/*
 * Runs a manual address form as a set of Rx streams. View calls push events into input subjects.
 * The init block pairs those events with the current region, sends validation and submission
 * checks to the address validator, and turns its Submit state into a network submission. It also
 * runs account resets. Results and loading flags go into subjects that the output getters expose.
 * The region lives in one shared BehaviorSubject, and every subscription is held in one
 * CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package de.lanrovo.presentation.viewmodels.manualaddress

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.presentation.viewmodels.address.ResetAccountUseCase
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract.RegistrationAddress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

class ManualAddressViewModel(
  private val trackErrorEventUseCase: TrackErrorEventUseCase,
  private val getFlagUrlUseCase: GetFlagUrl,
  private val submitAddressUseCase: SubmitAddressUseCase,
  jurisdictionGetterUseCase: JurisdictionGetterUseCase,
  private val addressValidator: AddressValidator,
  resetAccountUseCase: ResetAccountUseCase
) : ViewModel(),
  ManualAddressViewModelContract, ManualAddressViewModelContract.Input,
  ManualAddressViewModelContract.Output {
  /**
   * Both contract halves point at this same instance, so the view reaches one object through two
   * narrower interfaces.
   */
  override val input: ManualAddressViewModelContract.Input = this
  override val output: ManualAddressViewModelContract.Output = this

  private val disposables = CompositeDisposable()

  private val countryClickedInput: Subject<None> = PublishSubject.create()
  private val validateInput: Subject<RegistrationAddress> = PublishSubject.create()
  private val submitInput: Subject<RegistrationAddress> = PublishSubject.create()
  private val resetAccountInput = PublishSubject.create<Unit>()

  /**
   * Replays the latest region, so withLatestFrom pairings and getters such as countryName and
   * flagUrl get it as soon as they subscribe.
   */
  private val regionSubject = BehaviorSubject.create<Region>()
  private val submitSubject = PublishSubject.create<LoadingEvent>()
  /**
   * No replay: a subscriber sees only states emitted after it subscribes. The combineLatest in the
   * button getters stays silent until the first validation state arrives.
   */
  private val validationStateSubject = PublishSubject.create<ValidationState>()
  /**
   * A PublishSubject does not replay its latest state, so a later showErrorDialog subscription only
   * sees reset results emitted after it subscribes.
   */
  private val resetAccountSubject = PublishSubject.create<RequestState>()

  private val countryClickedOutput: Subject<Jurisdiction> = PublishSubject.create()
  private val resetAccountOutput = PublishSubject.create<Unit>()
  /**
   * Replays the last combined loading flag to each new progressBarIsVisible subscriber.
   */
  private val inProgressOutput: Subject<Boolean> = BehaviorSubject.create()
  private val showStreetNumberFirstOutput: Subject<Boolean> = BehaviorSubject.create()

  init {
    // Until this first emits a region, withLatestFrom drops validate and submit events rather than
    // queueing them.
    jurisdictionGetterUseCase.jurisdiction()
      .map { it.region }
      .subscribeBy(onError = Timber::e) { regionSubject.onNext(it) }
      .addTo(disposables)

    // Handle address validations
    validateInput.withLatestFrom(regionSubject)
      .subscribeBy(onError = Timber::e) { (address, region) ->
        addressValidator.validate(address, region)
      }
      .addTo(disposables)

    // Handle address submission
    submitInput.withLatestFrom(regionSubject)
      .subscribeBy(onError = Timber::e) { (address, region) ->
        addressValidator.submit(address, region)
      }
      .addTo(disposables)

    // The validator's state stream is relayed into one subject, so the submission chain and
    // several output getters share it.
    addressValidator.validationState()
      .subscribeBy(onError = Timber::e, onNext = validationStateSubject::onNext)
      .addTo(disposables)

    // Only a Submit state from the validator starts the network call. Its data must be a
    // RegistrationAddress, or the cast throws and ends this chain. switchMap drops a submission
    // still running when a newer Submit arrives.
    validationStateSubject.ofType(ValidationState.Submit::class.java)
      .withLatestFrom(regionSubject)
      .switchMap { (submit, region) ->
        submitAddressUseCase.submit((submit.data as RegistrationAddress).toSubmitAddress(region))
          .applyLoadingEventState(data = None)
      }
      .subscribeBy(onError = Timber::e, onNext = submitSubject::onNext)
      .addTo(disposables)

    // Each country click emits a Jurisdiction built from the region held at that moment.
    countryClickedInput.latestItemFrom(regionSubject) { Jurisdiction(it) }
      .subscribeBy(onError = Timber::e, onNext = { countryClickedOutput.onNext(it) })
      .addTo(disposables)

    // flatMap lets each reset run on its own. Each reset emits Loading, then Success when the
    // completable finishes, or Failed carrying the parsed backend error. onErrorReturn keeps a
    // failed reset from ending the outer stream, so later resets still run.
    resetAccountInput.flatMap {
      resetAccountUseCase.resetAccount()
        .andThen(Observable.just<RequestState>(RequestState.Success))
        .startWithItem(RequestState.Loading)
        .onErrorReturn { RequestState.Failed(NetworkErrorParser.backendErrorFrom(it)) }
    }
      .subscribeBy(onError = Timber::e) { resetAccountSubject.onNext(it) }
      .addTo(disposables)

    // Only a finished reset sends the view back to the intro screen.
    resetAccountSubject.ofType<RequestState.Success>()
      .map { Unit }
      .subscribeBy(onError = Timber::e) { resetAccountOutput.onNext(it) }
      .addTo(disposables)

    // Loading is true while either a submission or a reset is in progress. For example, a running
    // submission with an idle reset gives true || false = true. startWithItem(false) on both sides
    // lets combineLatest emit false before either stream has emitted.
    Observable.combineLatest(
      submitSubject.inProgress().startWithItem(false),
      resetAccountSubject.map { it is RequestState.Loading }.startWithItem(false)
    ) { submitLoading, resetAccountLoading -> submitLoading || resetAccountLoading }
      .subscribeBy(onError = Timber::e) { inProgressOutput.onNext(it) }
      .addTo(disposables)

    // The street number comes first only for Region.FR; every other region emits false.
    regionSubject.map { it == Region.FR }
      .subscribeBy(Timber::e) { showStreetNumberFirstOutput.onNext(it) }
      .addTo(disposables)
  }

  /**
   * Each call builds a new merged stream. Error tracking therefore runs once per subscriber, and
   * only for failures emitted after subscription.
   */
  override fun showErrorDialog(): Observable<ErrorDialogType> {
    val submitAddressErrors = submitSubject.failureToErrorDialogType()
    val resetAccountErrors = resetAccountSubject.ofType<RequestState.Failed>()
      .map { it.error.toErrorDialogType() }

    return Observable.merge(submitAddressErrors, resetAccountErrors)
      .trackErrorEvent(trackErrorEventUseCase::invoke)
  }

  override fun onCleared() {
    super.onCleared()
    // Disposing these subscriptions stops all input handling. The output subjects stay, but they
    // receive nothing more.
    disposables.clear()
  }

  override fun validateAddress(address: RegistrationAddress) = validateInput.onNext(address)

  override fun submitAddress(address: RegistrationAddress) = submitInput.onNext(address)

  override fun countryClicked() {
    countryClickedInput.onNext(None)
  }

  override fun resetAccount() = resetAccountInput.onNext(Unit)

  override fun streetIsInvalid() = addressValidator.invalidStreet()

  override fun streetNumberIsInvalid() = addressValidator.invalidStreetNumber()

  override fun postalCodeIsInvalid() = addressValidator.invalidZipCode()

  override fun cityIsInvalid() = addressValidator.invalidCity()

  override fun countryName() = regionSubject.map { it.countryName() }

  /**
   * Enabled only when validation is Valid or Submit and no submission is running. For example,
   * Valid while a submission is loading gives true && false = false. startWithItem(true) lets the
   * first validation state decide on its own.
   */
  override fun nextButtonEnabled(): Observable<Boolean> {
    return Observable.combineLatest(
      validationStateSubject.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
      submitSubject.notInProgress().startWithItem(true)
    ) { a, b -> a && b }
  }

  override fun errorMessageIsVisible(): Observable<Boolean> {
    return validationStateSubject.map { it is ValidationState.Invalid || it is ValidationState.GenericHint }
  }

  override fun validationState(): Observable<ValidationState> = validationStateSubject

  override fun progressBarIsVisible(): Observable<Boolean> = inProgressOutput

  /**
   * Emits once for each submission that succeeds.
   */
  override fun showNextScreen(): Observable<None> {
    return submitSubject.isSuccess()
  }

  /**
   * Uses the same rule as nextButtonEnabled: a valid or submitting state, with no submission in
   * progress.
   */
  override fun submitButtonEnabled(): Observable<Boolean> {
    return Observable.combineLatest(
      validationStateSubject.map { it is ValidationState.Valid<*> || it is ValidationState.Submit<*> },
      submitSubject.notInProgress().startWithItem(true)
    ) { a, b -> a && b }
  }

  override fun flagUrl() = regionSubject.map(getFlagUrlUseCase::invoke)

  override fun showCountryInfo(): Observable<Jurisdiction> = countryClickedOutput

  override fun goBackToIntroScreen() = resetAccountOutput

  override fun showStreetNumberFirst() = showStreetNumberFirstOutput

  /**
   * Used only for account resets. It feeds the loading flag, the reset errors in showErrorDialog
   * and the navigation to the intro screen.
   */
  private sealed class RequestState {
    object Success : RequestState()
    object Loading : RequestState()
    data class Failed(val error: ResponseError.BackendError) : RequestState()
  }
}
