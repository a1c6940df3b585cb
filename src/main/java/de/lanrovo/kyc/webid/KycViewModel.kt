/*
 * Holds the state of a video identification screen as RxJava streams. The screen pushes events
 * through the input methods, and the init block turns them into camera, torch, call-state and
 * queue-state streams that the output methods expose. Camera and torch toggles are folded with
 * scan into a current value. Torch visibility follows the camera, and switching back to the front
 * camera sends an extra torch toggle when the torch is on. Raw call states are tracked, mapped to
 * a smaller domain set and replayed to later subscribers, and one CompositeDisposable holds every
 * subscription until onCleared.
 */
package de.lanrovo.kyc.webid

import androidx.lifecycle.ViewModel
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.kyc.webid.KycViewModelContract.CameraType
import de.lanrovo.kyc.webid.KycViewModelContract.LineState
import de.lanrovo.kyc.webid.KycViewModelContract.VideoCallState
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult
import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState
import de.evvono.mobile_app.sdk.domain.videocall.HoldTheLineProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

@Suppress("TooManyFunctions", "LongMethod")
class KycViewModel(
    private val kycRepository: WebIdKycRepository,
    private val torchAvailable: Boolean,
    private val trackEventUseCase: TrackEventUseCase
) : ViewModel(), KycViewModelContract, KycViewModelContract.Input, KycViewModelContract.Output {

    /**
     * Input and output both return this instance, so callers see the same object through two
     * narrower interfaces.
     */
    override val input: KycViewModelContract.Input = this
    override val output: KycViewModelContract.Output = this

    private val disposables = CompositeDisposable()

    /**
     * Publish subjects keep nothing. Events sent with no subscriber are lost, so the call
     * information is delivered on the main thread (see fetchCallInformation).
     */
    private val startCallSubject = PublishSubject.create<VerifyActionIdResult>()
    private val cameraSubject = PublishSubject.create<Unit>()
    private val torchSubject = PublishSubject.create<Unit>()
    private val videoCallStateSubject = PublishSubject.create<EVideoCallState>()
    private val lineStateSubject = PublishSubject.create<HoldTheLineProgress>()
    private val genericErrorSubject = PublishSubject.create<Unit>()

    /**
     * A BehaviorSubject hands each new subscriber the latest camera. The scan in init seeds it
     * with FRONT before any toggle, so it is never empty once construction ends.
     */
    private val cameraState = BehaviorSubject.create<CameraType>()
    private val torchState = BehaviorSubject.create<Boolean>()
    private val torchVisibilityState = BehaviorSubject.create<Boolean>()
    /**
     * This subject keeps every mapped state without limit, which is what lets videoCallState()
     * skip by count.
     */
    private val videoCallState = ReplaySubject.create<VideoCallState>()
    /**
     * Queue updates sent while nobody listens are lost, so a new subscriber sees only positions
     * that arrive after it subscribes.
     */
    private val lineState: Subject<LineState> = PublishSubject.create()

    init {
        // scan emits its seed once on subscribe and then flips on each toggle, giving FRONT, then
        // BACK after one toggle, then FRONT after a second.
        disposables += cameraSubject
            .scan(CameraType.FRONT) { previousCameraType, _ ->
                when (previousCameraType) {
                    CameraType.FRONT -> CameraType.BACK
                    CameraType.BACK -> CameraType.FRONT
                }
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { cameraState.onNext(it) }
            )

        // The torch flag starts at false and each toggle inverts it, so an even number of toggles
        // leaves it off.
        disposables += torchSubject
            .scan(false) { previousValue, _ -> !previousValue }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { torchState.onNext(it) }
            )
        // This is subscribed after the two scans above, so cameraState already holds FRONT and
        // torchState already holds false when it attaches.
        disposables += toggleTorchOffWhenSwitchingToFrontCamera()

        disposables += cameraState
            .map { cameraType ->
                when {
                    // Without a torch the button stays hidden on either camera, and torchAvailable
                    // is read nowhere else.
                    torchAvailable.not() -> false
                    else -> when (cameraType) {
                        CameraType.FRONT -> false
                        CameraType.BACK -> true
                    }
                }
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { torchVisibilityState.onNext(it) }
            )

        // Every raw state is tracked before mapping, including states that mapToDomain turns into
        // null and flatMap then drops. distinctUntilChanged sends a mapped state only when it
        // differs from the one before it.
        disposables += videoCallStateSubject
            .doOnNext { trackVideoCallState(it) }
            .flatMap { it.mapToDomain()?.let { state -> Observable.just(state) } ?: Observable.empty() }
            .distinctUntilChanged()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { videoCallState.onNext(it) }
            )

        // Only the queue position and the last hour's average wait are kept, and an update that
        // equals the previous one is not sent again.
        disposables += lineStateSubject
            .map { LineState(position = it.positionInQueue, timeInSeconds = it.averageWaitingTimeOfLastHourInSeconds) }
            .distinctUntilChanged()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { lineState.onNext(it) }
            )
    }

    /**
     * States with no branch here fall into the empty else and produce no tracking event, for
     * example the two media-stream states.
     */
    private fun trackVideoCallState(state: EVideoCallState) {
        when (state) {
            EVideoCallState.CALL_DISCONNECTED -> trackEventUseCase(TrackingEvent.WebIdCallDisconnected)
            EVideoCallState.IN_QUEUE -> trackEventUseCase(TrackingEvent.WebIdInQueue)
            EVideoCallState.CALL_GET_ANSWERED -> trackEventUseCase(TrackingEvent.WebIdCallGetAnswered)
            EVideoCallState.IN_CALL_WITH_AGENT -> trackEventUseCase(TrackingEvent.WebIdInCallWithAgent)
            EVideoCallState.HUNG_UP_BY_AGENT -> trackEventUseCase(TrackingEvent.WebIdHungUpByAgent)
            EVideoCallState.HUNG_UP_BY_USER -> trackEventUseCase(TrackingEvent.WebIdHungUpByUser)
            EVideoCallState.FAILED_INIT -> trackEventUseCase(TrackingEvent.WebIdFailedInit)
            EVideoCallState.FAILED_CALL_ADDRESS_NOT_FOUND ->
                trackEventUseCase(TrackingEvent.WebIdFailedCallAddressNotFound)
            EVideoCallState.FAILED_HOLD_THE_LINE_TIMEOUT_REACHED ->
                trackEventUseCase(TrackingEvent.WebIdFailedHoldTheLineTimeoutReached)
            EVideoCallState.FAILED_INTERNAL_ERROR -> trackEventUseCase(TrackingEvent.WebIdFailedInternalError)
            EVideoCallState.FAILED_UNKNOWN_ERROR -> trackEventUseCase(TrackingEvent.WebIdFailedUnknownError)
            else -> {
            }
        }
    }

    /**
     * Turns the torch off when the camera switches to front while the torch is on. Each front
     * switch sends one toggle if the current torch state is on. skip(1) drops the
     * FRONT value that cameraState already holds and replays on subscribe. The torch filter reads
     * the latest torch state, which starts at false.
     */
    private fun toggleTorchOffWhenSwitchingToFrontCamera(): Disposable =
        cameraState.filter { it == CameraType.FRONT }.skip(1)
            .filter { torchState.value == true }
            .subscribe { torchSubject.onNext(Unit) }

    // region Inputs

    override fun fetchCallInformation(actionId: String) {
        // Any error is reduced to a generic error without details. Each call adds its own
        // subscription, and that subscription is disposed in onCleared. The answer is delivered on
        // the main thread: the screen asks in onCreate and subscribes in onStart, which follows in
        // the same main-thread message, so an answer from the background cannot come before it.
        disposables += kycRepository
            .verifyActionId(actionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    startCallSubject.onNext(it)
                },
                onError = { genericErrorSubject.onNext(Unit) }
            )
    }

    /**
     * Each call advances the scan in init by one step, and the new camera reaches cameraState and,
     * through it, torch visibility.
     */
    override fun toggleCamera() = cameraSubject.onNext(Unit)

    override fun toggleTorch() = torchSubject.onNext(Unit)

    /**
     * Raw SDK states enter the tracking and mapping chain set up in init.
     */
    override fun setVideoCallState(state: EVideoCallState) = videoCallStateSubject.onNext(state)

    override fun setLineState(state: HoldTheLineProgress) = lineStateSubject.onNext(state)

    // endregion

    // region Outputs

    override fun startCall(): Observable<VerifyActionIdResult> = startCallSubject

    /**
     * This output replays the current camera to each new subscriber.
     */
    override fun cameraState(): Observable<CameraType> = cameraState

    override fun torchVisibility(): Observable<Boolean> = torchVisibilityState

    override fun torchState(): Observable<Boolean> = torchState

    /**
     * Every subscription to videoCallState() reads this value at subscribe time. The first
     * subscriber therefore skips 0 and receives every stored state.
     */
    private var videoCallStatesToSkip = 0L
    /**
     * Suppose three states are stored when a subscriber disposes. The count becomes 3, so after
     * two more states arrive, the next subscriber skips three and receives only the two newer
     * ones, then live states.
     */
    override fun videoCallState(): Observable<VideoCallState> = videoCallState
        .skip(videoCallStatesToSkip)
        .doOnDispose {
            videoCallStatesToSkip = videoCallState.values.size.toLong()
        }

    override fun lineState(): Observable<LineState> = lineState

    override fun genericError(): Observable<Unit> = genericErrorSubject

    // endregion

    private fun EVideoCallState.mapToDomain(): VideoCallState? =
        when (this) {
            // Only these states reach the output. The listed init, address, internal, unknown and
            // disconnect failures all collapse into Failure(WebIdError.Generic). Any other state,
            // such as IN_QUEUE, becomes null and is dropped, although it was tracked first.
            EVideoCallState.MEDIA_STREAM_LOCAL_CREATED -> VideoCallState.LocalStreamCreated
            EVideoCallState.MEDIA_STREAM_REMOTE_CREATED -> VideoCallState.RemoteStreamCreated
            EVideoCallState.CALL_GET_ANSWERED -> VideoCallState.AgentAnswer
            EVideoCallState.FAILED_INIT,
            EVideoCallState.FAILED_CALL_ADDRESS_NOT_FOUND,
            EVideoCallState.FAILED_INTERNAL_ERROR,
            EVideoCallState.FAILED_UNKNOWN_ERROR,
            EVideoCallState.CALL_DISCONNECTED -> VideoCallState.Failure(WebIdError.Generic)
            EVideoCallState.HUNG_UP_BY_AGENT -> VideoCallState.Failure(WebIdError.AgentHangUp)
            EVideoCallState.FAILED_HOLD_THE_LINE_TIMEOUT_REACHED ->
                VideoCallState.Failure(WebIdError.HoldTheLineTimeoutReached)
            else -> null
        }

    /**
     * clear disposes every subscription made in init and each one added by fetchCallInformation,
     * so none of them receives further events.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
