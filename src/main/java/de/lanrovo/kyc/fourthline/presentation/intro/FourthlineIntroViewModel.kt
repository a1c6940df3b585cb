/*
 * Runs an intro screen where the user must tick a terms checkbox before submitting, and turns the
 * submit request into progress, error and navigation outputs. The view calls the input methods,
 * which push into subjects that the init block wires into one private request-state stream. Every
 * output except the terms click is derived from that stream. On success, the fetched provider,
 * personal data and supported documents are attached to the data collection repository before the
 * screen is told to proceed. Inputs and the terms click also send tracking events.
 */
package de.lanrovo.kyc.fourthline.presentation.intro

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.kyc.fourthline.FourthlineTrackingEvents
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

internal class FourthlineIntroViewModel(
    trackingManager: SimpleTrackingManager,
    introDataUseCase: IntroDataUseCase,
    dataCollectionRepository: FourthlineDataCollectionRepository
) : BaseViewModel(), FourthlineIntroViewModelContract,
    FourthlineIntroViewModelContract.Input,
    FourthlineIntroViewModelContract.Output {

    override fun getInput(): FourthlineIntroViewModelContract.Input = this

    override fun getOutput(): FourthlineIntroViewModelContract.Output = this

    /**
     * PublishSubjects replay nothing, so only the chains subscribed in init see these inputs.
     */
    private val agbCheckedInput = PublishSubject.create<Boolean>()
    private val submitClickedInput = PublishSubject.create<Unit>()

    /**
     * BehaviorSubjects replay their latest value to a view that subscribes again; one-shot events
     * are wrapped in Consumable.
     */
    private val agbClickedOutput = BehaviorSubject.create<Consumable<Unit>>()
    private val submitButtonEnabledOutput = BehaviorSubject.create<Boolean>()
    private val inProgressOutput = BehaviorSubject.create<Boolean>()
    private val errorOutput = BehaviorSubject.create<Consumable<ErrorDialogType>>()
    private val proceedToNextScreenOutput = BehaviorSubject.create<Consumable<Unit>>()

    override fun getShowAgb(): Observable<Consumable<Unit>> = agbClickedOutput

    override fun getSubmitButtonEnabled(): Observable<Boolean> = submitButtonEnabledOutput

    override fun getInProgress(): Observable<Boolean> = inProgressOutput

    override fun getError(): Observable<Consumable<ErrorDialogType>> = errorOutput

    override fun agbTextClicked() {
        agbClickedOutput.onNext(Consumable(Unit))
    }

    override fun getProceedToNextScreen(): Observable<Consumable<Unit>> = proceedToNextScreenOutput

    override fun agbChecked(isChecked: Boolean) {
        agbCheckedInput.onNext(isChecked)
    }

    override fun submitButtonClicked() {
        submitClickedInput.onNext(Unit)
    }

    init {
        // Seeded with Idle so the combineLatest below has a request state before any submit.
        val requestStateSubject = BehaviorSubject.create<RequestState>()
        requestStateSubject.onNext(RequestState.Idle)

        // switchMap drops an older request's result if submit is clicked again. onErrorReturn
        // keeps the chain alive after a failure, so a later click can retry.
        val submitResponseObservable = submitClickedInput.switchMap {
            introDataUseCase()
                .toObservable()
                .map { RequestState.Success(it) as RequestState }
                .onErrorReturn { RequestState.Failed(it) }
                .startWithItem(RequestState.Loading)
        }

        bind(submitResponseObservable, requestStateSubject)
        // True only while Loading; Idle, Success and Failed all give false.
        bind(
            observable = requestStateSubject.map { it is RequestState.Loading },
            subject = inProgressOutput
        )

        bind(
            observable = requestStateSubject
                .ofType(RequestState.Failed::class.java)
                .map { NetworkErrorParser.backendErrorFrom(it.error) }
                .map { Consumable(it.toErrorDialogType()) },
            subject = errorOutput
        )

        // Subscribed before the proceed binding below, so the repository is filled before the
        // navigation event goes out.
        observe(
            observable = requestStateSubject
                .ofType(RequestState.Success::class.java)
                .map { it.data },
            onNext = {
                dataCollectionRepository.attach(it.provider)
                dataCollectionRepository.attach(it.personalData)
                dataCollectionRepository.attach(it.supportedDocuments)
            }
        )

        bind(
            observable = requestStateSubject
                .ofType(RequestState.Success::class.java)
                .map { Consumable(Unit) },
            subject = proceedToNextScreenOutput
        )

        // combineLatest waits for a checkbox value, so startWithItem(false) keeps the button
        // disabled until then. For example, checked with Loading gives false, and checked after
        // Failed gives true again.
        bind(
            observable = Observable.combineLatest(
                agbCheckedInput,
                requestStateSubject, { isAgbChecked, requestState ->
                    isAgbChecked && requestState !is RequestState.Loading
                }
            )
                .startWithItem(false),
            subject = submitButtonEnabledOutput
        )

        // Tracks every change, including unchecking.
        observe(
            observable = agbCheckedInput,
            onNext = {
                trackingManager.track(FourthlineTrackingEvents.Intro.checkBox)
            }
        )

        observe(
            observable = submitClickedInput,
            onNext = {
                trackingManager.track(FourthlineTrackingEvents.Intro.start)
            }
        )

        // agbClickedOutput starts empty, so tracking fires only on actual clicks.
        observe(
            observable = agbClickedOutput,
            onNext = {
                trackingManager.track(FourthlineTrackingEvents.Intro.tnc)
            }
        )
    }

    /**
     * Idle is only the initial state; each submit moves through Loading to Success or Failed.
     */
    private sealed class RequestState {
        object Idle : RequestState()
        object Loading : RequestState()
        data class Success(val data: IntroData) : RequestState()
        data class Failed(val error: Throwable) : RequestState()
    }
}
