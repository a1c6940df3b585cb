/*
 * Runs the identity-check intro screen: on request it starts a KYC process, loads the working
 * hours for the returned action id, then asks for a call address, reports closed hours or shows an
 * information dialog first. Input methods push into subjects, the init block wires all reactive
 * pipelines once, and the output methods expose subjects as observables. One shared stream of
 * start states fans out to the loading, error, hours and information outputs. Both requests feed
 * one combined loading flag and one merged error stream. Every subscription lives in a composite
 * that is cleared in onCleared.
 */
package de.lanrovo.kyc.webid.intro

import androidx.lifecycle.ViewModel
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.domain.repository.user.KycRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject
import timber.log.Timber

/**
 * Serves as its own contract, input and output, so the view reaches both sides through input and
 * output, which both return this instance.
 */
class KycIntroViewModel @Inject constructor(
    private val getKycWorkinghours: GetKycWorkinghours,
    private val kycRepository: KycRepository,
    private val trackEventUseCase: TrackEventUseCase,
    trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(),
    KycIntroViewModelContract,
    KycIntroViewModelContract.Input,
    KycIntroViewModelContract.Output {

    private val disposables = CompositeDisposable()

    override val input: KycIntroViewModelContract.Input = this
    override val output: KycIntroViewModelContract.Output = this

    /**
     * Feeds a switchMap, so calling startKycProcess() again while a start request is running drops
     * the older request's results.
     */
    private val startProcessInput: Subject<Unit> = PublishSubject.create()
    private val startKycInput: Subject<String> = PublishSubject.create()
    private val infoClickedOutput: Subject<Unit> = PublishSubject.create()

    /**
     * BehaviorSubject, so a view that subscribes late still gets the current loading flag; the
     * other outputs only reach subscribers present at emission.
     */
    private val loadingOutput: Subject<Boolean> = BehaviorSubject.create()
    private val errorOutput: Subject<ErrorDialogType> = PublishSubject.create()
    private val workingHoursOutput: Subject<KycIntroViewModelContract.WorkingHours> = PublishSubject.create()
    private val informationOutput: Subject<KycIntroViewModelContract.KycInformation> = PublishSubject.create()
    private val callAddressSubject = PublishSubject.create<KycIntroViewModelContract.CallAddressState>()

    init {
        // Local hub that lets the start pipeline be subscribed once and its states shared;
        // subscribing to startKycStates from each consumer would call startKycProcess once per
        // consumer.
        val startKycStateSubject = PublishSubject.create<KycIntroViewModelContract.StartKycState>()
        val startKycStates: Observable<KycIntroViewModelContract.StartKycState> = startProcessInput
            .switchMap {
                // Emits Loading first, then Success pairing the process state with the working
                // hours for its actionId, or Failure if either request errors, so an error never
                // ends the outer stream.
                kycRepository.startKycProcess().toObservable()
                    .flatMapSingle { state -> getKycWorkinghours(state.actionId).map { state to it } }
                    .map<KycIntroViewModelContract.StartKycState> { (state, hours) ->
                        KycIntroViewModelContract.StartKycState.Success(state, hours)
                    }
                    .onErrorReturn {
                        KycIntroViewModelContract.StartKycState.Failure(error = NetworkErrorParser.backendErrorFrom(it))
                    }
                    .startWithItem(KycIntroViewModelContract.StartKycState.Loading)
            }

        startKycStates
            .subscribeBy(onError = Timber::e, onNext = startKycStateSubject::onNext)
            .addTo(disposables)

        // Requests the call address right away when the desk is open and no information has to be shown first
        startKycStateSubject
            .ofType<KycIntroViewModelContract.StartKycState.Success>()
            .filter { !it.workingHours.closed && it.kycState.informationDialog == null }
            .map { it.kycState.actionId }
            .subscribeBy(onError = Timber::e, onNext = startKycInput::onNext)
            .addTo(disposables)

        // Uses flatMap, so call address requests for different action ids run side by side and
        // every result is forwarded; ids come both from the automatic path above and from
        // startKycProcess(actionId).
        startKycInput
            .flatMap { actionId ->
                kycRepository.getKycCallAddress(actionId)
                    .toObservable()
                    .map<KycIntroViewModelContract.CallAddressState> { queue ->
                        KycIntroViewModelContract.CallAddressState.Success(actionId, queue.msg.queue)
                    }
                    .onErrorReturn {
                        KycIntroViewModelContract.CallAddressState.Failure(NetworkErrorParser.backendErrorFrom(it))
                    }
                    .startWithItem(KycIntroViewModelContract.CallAddressState.Loading)
            }
            .subscribeBy(onError = Timber::e, onNext = callAddressSubject::onNext)
            .addTo(disposables)

        // Loading is true while either request is loading: start Loading gives true, start Success
        // gives false unless the call address has since emitted Loading, which keeps it true until
        // its Success or Failure.
        val stillLoading = startKycStateSubject.map { it is KycIntroViewModelContract.StartKycState.Loading }
        val callAddressLoading = callAddressSubject.map { it is KycIntroViewModelContract.CallAddressState.Loading }
        // startWithItem(false) on both sides lets combineLatest emit before both streams have
        // produced a value, and distinctUntilChanged drops repeats such as false followed by
        // false.
        Observable.combineLatest(
            stillLoading.startWithItem(false),
            callAddressLoading.startWithItem(false),
            BiFunction { startLoading: Boolean, callLoading: Boolean -> startLoading || callLoading }
        ).distinctUntilChanged()
            .subscribeBy(onError = Timber::e, onNext = loadingOutput::onNext)
            .addTo(disposables)

        // Failures of both requests end up in the same error dialog output.
        val errors: Observable<ResponseError.BackendError> = Observable.merge(
            startKycStateSubject.ofType<KycIntroViewModelContract.StartKycState.Failure>().map { it.error },
            callAddressSubject.ofType<KycIntroViewModelContract.CallAddressState.Failure>().map { it.error }
        )
        // Each dialog type is passed to the error tracking use case before it reaches the view.
        errors.map { it.toErrorDialogType() }
            .trackErrorEvent { trackErrorEventUseCase(it) }
            .subscribeBy(onError = Timber::e, onNext = errorOutput::onNext)
            .addTo(disposables)

        // Each successful call address is tracked as a started identification.
        callAddressSubject
            .ofType<KycIntroViewModelContract.CallAddressState.Success>()
            .subscribeBy(Timber::e) { trackEventUseCase(TrackingEvent.WebIdStarted) }
            .addTo(disposables)

        // When the desk is closed, only the open and close times are shown and no call address is
        // requested.
        startKycStateSubject
            .ofType<KycIntroViewModelContract.StartKycState.Success>()
            .map { it.workingHours }
            .filter { it.closed }
            .map { KycIntroViewModelContract.WorkingHours(it.openTime, it.closeTime) }
            .subscribeBy(onError = Timber::e, onNext = workingHoursOutput::onNext)
            .addTo(disposables)

        // When the desk is open but the process carries an information dialog, its title and
        // message are shown with the actionId, which the view can pass to
        // startKycProcess(actionId) to go on; the filter above guarantees the dialog is non-null
        // at the !!.
        startKycStateSubject
            .ofType<KycIntroViewModelContract.StartKycState.Success>()
            .filter { !it.workingHours.closed }
            .map { it.kycState }
            .filter { it.informationDialog != null }
            .map { state ->
                val information = state.informationDialog!!
                KycIntroViewModelContract.KycInformation(information.title, information.message, state.actionId)
            }
            .subscribeBy(onError = Timber::e, onNext = informationOutput::onNext)
            .addTo(disposables)
    }

    /**
     * Filters the call address states down to Success; as a PublishSubject it delivers only to
     * views subscribed when the result arrives.
     */
    override fun kycCallAddress(): Observable<KycIntroViewModelContract.CallAddressState.Success> = callAddressSubject
        .ofType()

    override fun startKycProcess() = startProcessInput.onNext(Unit)

    /**
     * Skips the start request and working hours check and asks for a call address for this
     * actionId directly.
     */
    override fun startKycProcess(actionId: String) = startKycInput.onNext(actionId)

    override fun infoTextClicked() = infoClickedOutput.onNext(Unit)

    override fun showKycWorkingHoursInfo(): Observable<KycIntroViewModelContract.WorkingHours> = workingHoursOutput

    override fun showInfo(): Observable<Unit> = infoClickedOutput

    override fun showLoading(): Observable<Boolean> = loadingOutput

    override fun showErrorDialog(): Observable<ErrorDialogType> = errorOutput

    override fun showInformation(): Observable<KycIntroViewModelContract.KycInformation> = informationOutput

    /**
     * Clearing the composite ends all pipelines built in init, so inputs after this point no
     * longer reach any output.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }
}
