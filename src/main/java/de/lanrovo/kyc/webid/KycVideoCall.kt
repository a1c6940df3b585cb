/*
 * Wraps an SDK video call for the KYC flow. startCall first checks that the user action carries
 * video call info, then stores adapter listeners and creates the SDK call. It starts that call on
 * the given local and remote renderers. With the fake-KYC flag on, a KycSessionFaker feeds those
 * listeners instead of the SDK, and its subscription is held in the composite disposable. Camera,
 * torch and hangUp calls act on the stored call and do nothing until one exists.
 */
package de.lanrovo.kyc.webid

import android.app.Activity
import de.lanrovo.common.feature.flag.FeatureFlagFakeKyc
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.kyc.webid.KycViewModelContract.CameraType
import de.evvono.mobile_app.sdk.CallcenterIsClosedException
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk
import de.evvono.mobile_app.sdk.domain.UserActionInfo
import de.evvono.mobile_app.sdk.domain.videocall.ECameraFacingType
import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState
import de.evvono.mobile_app.sdk.domain.videocall.HoldTheLineProgress
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.threeten.bp.OffsetDateTime
import org.webrtc.SurfaceViewRenderer
import timber.log.Timber

class KycVideoCall(
    private val webIdSdk: IWebIdMobileAppSdk,
    private val featureFlagProvider: FeatureFlagProvider,
    private val dateFormatter: DateFormatter
) {

    private var videoCall: IVideoCallStateListener? = null
    private val disposables = CompositeDisposable()
    /**
     * Assigned in setupListeners before any call is created, so hangUp removes the same instances
     * that were added.
     */
    private lateinit var stateChangedListener: ((EVideoCallState, EVideoCallState) -> Unit)
    private lateinit var holdTheLineProgressChangedListener:
        (
        (HoldTheLineProgress, HoldTheLineProgress?) -> Unit
    )

    fun startCall(
        surfaceLocalVideo: SurfaceViewRenderer,
        surfaceRemoteVideo: SurfaceViewRenderer,
        stateListener: (EVideoCallState) -> Unit,
        lineListener: (HoldTheLineProgress) -> Unit,
        userAction: UserActionInfo,
        onError: (WebIdError) -> Unit
    ) {
        // Without video call info, no listeners are set and no call is created; the caller only
        // gets Unavailable.
        if (userAction.userActionStatus.videoCallInfo == null) {
            onError(WebIdError.Unavailable)
            return
        }
        setupListeners(stateListener, lineListener)
        startCall(surfaceLocalVideo, userAction, surfaceRemoteVideo, onError)
    }

    private fun setupListeners(
        stateListener: (EVideoCallState) -> Unit,
        lineListener: (HoldTheLineProgress) -> Unit
    ) {
        // The adapters drop the SDK's second argument and forward only the current state or
        // progress.
        stateChangedListener = { state, _ ->
            stateListener(state)
        }
        holdTheLineProgressChangedListener = { progress: HoldTheLineProgress, _ ->
            lineListener(progress)
        }
    }

    private fun startCall(
        localVideo: SurfaceViewRenderer,
        userAction: UserActionInfo,
        remoteVideo: SurfaceViewRenderer,
        onError: (WebIdError) -> Unit
    ) {
        try {
            // The local renderer's context must be an Activity; otherwise the cast throws and the
            // generic branch reports Generic.
            videoCall = webIdSdk.createCall(
                localVideo.context as Activity,
                userAction,
                userAction.userActionStatus.videoCallInfo
            )
            if (featureFlagProvider.isFeatureEnabled(FeatureFlagFakeKyc.INSTANCE)) {
                // Fake KYC: drive the listeners from a simulated session instead of the SDK call
                disposables += KycSessionFaker()
                    .run(stateChangedListener, holdTheLineProgressChangedListener)
                    .subscribeBy(onError = Timber::e)
            } else {
                videoCall?.addStateChangedListener(stateChangedListener)
                videoCall?.addHoldTheLineProgressChangedListener(holdTheLineProgressChangedListener)
            }
            // The SDK call is started with the renderers even in fake mode; only the source of
            // state and progress events changes.
            videoCall?.startCall(localVideo, remoteVideo)
        } catch (e: CallcenterIsClosedException) {
            // The next opening time is converted to java.time and formatted as a short time for
            // the error shown to the user.
            onError(
                WebIdError.CallCenterIsClosed(
                    dateFormatter.formatShortTime(
                        e.nextOpening.toJavaOffsetDataTime()
                    )
                )
            )
        } catch (e: Exception) {
            // Any other failure from creation, listener setup or start is logged and reported as
            // Generic.
            Timber.e(e)
            onError(WebIdError.Generic)
        }
    }

    fun switchCameraTo(cameraType: CameraType, onSuccess: (CameraType) -> Unit) {
        // Takes the first available camera whose facing matches; first throws if none matches, and
        // onSuccess reports the requested type right after switchCamera.
        videoCall?.let { call ->
            val camera = call.availableCameras.first { camera ->
                when (cameraType) {
                    CameraType.BACK -> camera.facingType == ECameraFacingType.BACK
                    CameraType.FRONT -> camera.facingType == ECameraFacingType.FRONT
                }
            }
            call.switchCamera(camera, null)
            onSuccess(cameraType)
        }
    }

    fun setTorchOn(torchOn: Boolean) {
        videoCall?.setTorchMode(torchOn)
    }

    fun hangUp() {
        videoCall?.let {
            it.hangUp()
            it.removeStateChangedListener(stateChangedListener)
            it.removeHoldTheLineProgressChangedListener(holdTheLineProgressChangedListener)
        }
        // clear disposes the faker subscription but keeps the container usable for a later
        // startCall.
        disposables.clear()
    }

    /**
     * Rebuilds the value field by field, keeping the local time and the offset seconds. For
     * example, 09:30 at +02:00 becomes 09:30 with a 7200-second offset.
     */
    private fun OffsetDateTime.toJavaOffsetDataTime(): java.time.OffsetDateTime {
        return java.time.OffsetDateTime.of(
            year,
            monthValue,
            dayOfMonth,
            hour,
            minute,
            second,
            nano,
            java.time.ZoneOffset.ofTotalSeconds(offset.totalSeconds)
        )
    }
}
