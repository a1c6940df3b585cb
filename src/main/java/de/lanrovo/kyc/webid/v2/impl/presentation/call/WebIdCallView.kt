/*
 * Hosts a video call from the evvono SDK inside a FrameLayout whose two WebRTC renderers show the
 * local and remote streams. startCall stores the call and the listener adapters, then registers
 * them and starts the call; setVideoState later compares each incoming model with the cached
 * camera, torch and call state and acts only on what changed. End states detach the listeners, and
 * most of them also hang up. Because the call and the listeners are lateinit, any path that
 * reaches them before startCall throws UninitializedPropertyAccessException.
 */
package de.lanrovo.kyc.webid.v2.impl.presentation.call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.lanrovo.kyc.webid.v2.impl.databinding.CallViewBinding
import de.lanrovo.kyc.webid.v2.impl.presentation.call.CameraConfig.CameraFacing
import de.lanrovo.kyc.webid.v2.impl.presentation.call.TorchConfig.TorchStatus
import de.lanrovo.kyc.webid.v2.impl.presentation.call.WebIdCallViewState.VideoStateModel
import de.evvono.mobile_app.sdk.CallcenterIsClosedException
import de.evvono.mobile_app.sdk.VideoCallInfoExpiredException
import de.evvono.mobile_app.sdk.domain.videocall.ECameraFacingType
import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState
import de.evvono.mobile_app.sdk.domain.videocall.HoldTheLineProgress
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateListener
import org.webrtc.SurfaceViewRenderer

internal class WebIdCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as parent puts the inflated views directly under this FrameLayout.
     */
    private val binding = CallViewBinding.inflate(LayoutInflater.from(context), this)
    private val localVideo: SurfaceViewRenderer
        get() = binding.surfaceLocalVideo
    private val remoteVideo: SurfaceViewRenderer
        get() = binding.surfaceRemoteVideo

    /**
     * Set only in startCall.
     */
    private lateinit var videoCall: IVideoCallStateListener
    private lateinit var stateChangedListener: (EVideoCallState, EVideoCallState) -> Unit
    private lateinit var holdTheLineProgressChangedListener: (HoldTheLineProgress, HoldTheLineProgress?) -> Unit

    /**
     * These hold the last applied values, so setVideoState calls the SDK only when a value
     * differs; a first model whose state is NEW therefore changes nothing.
     */
    private var cameraType: CameraConfig.CameraFacing = CameraConfig.getInitialType()
    private var torchStatus: TorchConfig.TorchStatus = TorchConfig.getInitialStatus()
    private var callState: EVideoCallState = EVideoCallState.NEW

    init {
        // Keeps the display awake while this view is shown during the call.
        keepScreenOn = true
    }

    /**
     * The two declared exceptions propagate through startCall to its caller.
     */
    @Throws(CallcenterIsClosedException::class, VideoCallInfoExpiredException::class)
    private fun setupCall() {
        // Listeners are added before startCall so that state changes raised once the call begins
        // reach them.
        with(videoCall) {
            addStateChangedListener(
                stateChangedListener,
            )

            addHoldTheLineProgressChangedListener(
                holdTheLineProgressChangedListener,
            )

            startCall(
                localVideo,
                remoteVideo,
            )
        }
    }

    private fun setupCamera() {
        // Exhaustive mapping from the view's facing enum to the SDK's enum.
        val type = when (cameraType) {
            CameraFacing.FRONT -> ECameraFacingType.FRONT
            CameraFacing.BACK -> ECameraFacingType.BACK
        }
        // first throws NoSuchElementException when no entry of availableCameras has a matching
        // facingType.
        videoCall.availableCameras.first { it.facingType == type }.let {
            videoCall.switchCamera(it, null)
        }
    }

    private fun setupTorch() {
        // ON gives true; any other status turns the torch off.
        videoCall.setTorchMode(torchStatus == TorchStatus.ON)
    }

    private fun setupVideState() {
        // Waiting states hide the controls and connected states show them; neither branch touches
        // the renderers, which only the public hangUp releases.
        when (callState) {
            EVideoCallState.NEW, EVideoCallState.IN_QUEUE, EVideoCallState.MEDIA_STREAM_LOCAL_CREATED -> {
                binding.callControls.visibility = GONE
            }

            EVideoCallState.IN_CALL_WITH_AGENT, EVideoCallState.MEDIA_STREAM_REMOTE_CREATED, EVideoCallState.CALL_GET_ANSWERED -> {
                binding.callControls.visibility = VISIBLE
            }

            // Only the listeners are removed here; hangUp is not called again.
            EVideoCallState.HUNG_UP_BY_USER -> {
                stopListening()
            }

            // Failure and remote-end states detach the listeners first, then hang up the call.
            EVideoCallState.CALL_DISCONNECTED,
            EVideoCallState.HUNG_UP_BY_AGENT,
            EVideoCallState.FAILED_INIT,
            EVideoCallState.FAILED_CALL_ADDRESS_NOT_FOUND,
            EVideoCallState.FAILED_HOLD_THE_LINE_TIMEOUT_REACHED,
            EVideoCallState.FAILED_INTERNAL_ERROR,
            EVideoCallState.FAILED_UNKNOWN_ERROR -> {
                stopListening()
                videoCall.hangUp()
            }

            else -> {}
        }
    }

    private fun stopListening() {
        videoCall.removeStateChangedListener(stateChangedListener)
        videoCall.removeHoldTheLineProgressChangedListener(holdTheLineProgressChangedListener)
    }

    fun hangUp() {
        // Detaching first means state changes raised by hangUp are not forwarded to stateListener;
        // the renderers are released last, after the call has ended.
        stopListening()
        videoCall.hangUp()
        remoteVideo.release()
        localVideo.release()
    }

    /**
     * Checks run in the order camera, torch, state. Example: cached FRONT/OFF/NEW and a model with
     * BACK/OFF/IN_QUEUE switches to the back camera, skips the torch and hides the controls.
     */
    fun setVideoState(newVideoState: VideoStateModel) {
        if (cameraType != newVideoState.cameraIcon.type) {
            cameraType = newVideoState.cameraIcon.type
            setupCamera()
        }

        if (torchStatus != newVideoState.torchIcon.status) {
            torchStatus = newVideoState.torchIcon.status
            setupTorch()
        }

        if (callState != newVideoState.webIdVideoState) {
            callState = newVideoState.webIdVideoState
            setupVideState()
        }
    }

    @Throws(CallcenterIsClosedException::class, VideoCallInfoExpiredException::class)
    fun startCall(
        videoCall: IVideoCallStateListener,
        stateListener: (EVideoCallState) -> Unit,
        lineListener: (HoldTheLineProgress) -> Unit,
    ) {
        // Only the first (current) value of each callback pair is forwarded
        this.stateChangedListener = { state, _ -> stateListener(state) }
        this.holdTheLineProgressChangedListener = { progress, _ -> lineListener(progress) }
        // Must be assigned before setupCall, which reads it.
        this.videoCall = videoCall
        setupCall()
    }
}
