package de.lanrovo.kyc.webid.v2.impl.presentation.call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.lanrovo.kyc.webid.v2.impl.databinding.CallViewBinding
import de.lanrovo.kyc.webid.v2.impl.presentation.call.CameraConfig.CameraFacing
import de.lanrovo.kyc.webid.v2.impl.presentation.call.TorchConfig.TorchStatus
import de.lanrovo.kyc.webid.v2.impl.presentation.call.WebIdCallViewState.VideoStateModel
import de.quavibex.mobile_app.sdk.CallcenterIsClosedException
import de.quavibex.mobile_app.sdk.VideoCallInfoExpiredException
import de.quavibex.video_ident.plugin.videocall.d
import de.quavibex.video_ident.plugin.videocall.e
import de.quavibex.video_ident.plugin.videocall.f
import de.quavibex.video_ident.plugin.videocall.j
import org.webrtc.SurfaceViewRenderer

/**
 * startCall must run before setVideoState or hangUp. videoCall and both listeners are lateinit and
 * throw if read while unset.
 */
internal class WebIdCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = CallViewBinding.inflate(LayoutInflater.from(context), this)
    private val localVideo: SurfaceViewRenderer
        get() = binding.surfaceLocalVideo
    private val remoteVideo: SurfaceViewRenderer
        get() = binding.surfaceRemoteVideo

    private lateinit var videoCall: j
    /**
     * The listeners are kept as fields so the same instances reach both the add and remove calls.
     * A fresh lambda would not be detached.
     */
    private lateinit var stateChangedListener: (e, e) -> Unit
    private lateinit var holdTheLineProgressChangedListener: (f, f) -> Unit

    /**
     * These defaults stand for the state before any update, so a first VideoStateModel equal to
     * them triggers no setup.
     */
    private var cameraType: CameraConfig.CameraFacing = CameraConfig.getInitialType()
    private var torchStatus: TorchConfig.TorchStatus = TorchConfig.getInitialStatus()
    private var callState: e = e.NEW

    init {
        // Keeps the display from sleeping while this view is shown.
        keepScreenOn = true
    }

    @Throws(CallcenterIsClosedException::class, VideoCallInfoExpiredException::class)
    private fun setupCall() {
        with(videoCall) {
            // Listeners are registered before startCall so that changes raised once the call
            // starts are delivered.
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
        val type = when (cameraType) {
            CameraFacing.FRONT -> d.FRONT
            CameraFacing.BACK -> d.BACK
        }
        // first throws NoSuchElementException when no entry of availableCameras has a matching
        // b().
        videoCall.availableCameras.first { it.b() == type }.let {
            videoCall.switchCamera(it, null)
        }
    }

    private fun setupTorch() {
        videoCall.setTorchMode(torchStatus == TorchStatus.ON)
    }

    private fun setupVideState() {
        when (callState) {
            e.NEW, e.IN_QUEUE, e.MEDIA_STREAM_LOCAL_CREATED -> {
                binding.callControls.visibility = GONE
            }

            e.IN_CALL_WITH_AGENT, e.MEDIA_STREAM_REMOTE_CREATED, e.CALL_GET_ANSWERED -> {
                binding.callControls.visibility = VISIBLE
            }

            // This only detaches the listeners. The failure and disconnect states below also call
            // hangUp on videoCall.
            e.HUNG_UP_BY_USER -> {
                stopListening()
            }

            e.CALL_DISCONNECTED,
            e.HUNG_UP_BY_AGENT,
            e.FAILED_INIT,
            e.FAILED_CALL_ADDRESS_NOT_FOUND,
            e.FAILED_HOLD_THE_LINE_TIMEOUT_REACHED,
            e.FAILED_INTERNAL_ERROR,
            e.FAILED_UNKNOWN_ERROR -> {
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
        stopListening()
        videoCall.hangUp()
        // Unlike the state-driven path, this also releases both renderers.
        remoteVideo.release()
        localVideo.release()
    }

    fun setVideoState(newVideoState: VideoStateModel) {
        if (cameraType != newVideoState.cameraIcon.type) {
            cameraType = newVideoState.cameraIcon.type
            setupCamera()
        }

        if (torchStatus != newVideoState.torchIcon.status) {
            torchStatus = newVideoState.torchIcon.status
            setupTorch()
        }

        // Each setting is applied only when it changes, so repeating the same state never re-runs
        // hangUp or switchCamera.
        if (callState != newVideoState.webIdVideoState) {
            callState = newVideoState.webIdVideoState
            setupVideState()
        }
    }

    @Throws(CallcenterIsClosedException::class, VideoCallInfoExpiredException::class)
    fun startCall(
        videoCall: j,
        stateListener: (e) -> Unit,
        lineListener: (f) -> Unit,
    ) {
        // Only the first (current) value of each callback pair is forwarded
        this.stateChangedListener = { state, _ -> stateListener(state) }
        this.holdTheLineProgressChangedListener = { progress, _ -> lineListener(progress) }
        // Assigned before setupCall, which reads videoCall and both listeners.
        this.videoCall = videoCall
        setupCall()
    }
}
